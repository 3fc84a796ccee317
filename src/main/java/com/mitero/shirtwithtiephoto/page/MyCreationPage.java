/*
 * Lists the images saved in the app's media folder as a selectable grid, with an adaptive banner
 * at the bottom when ads are enabled. onCreate builds everything once: it reads the folder, fills
 * imagePaths newest-first, and gives selectedStates one false entry per path at the same index. It
 * then shows either the grid and select button or, for an empty folder, a not-found message with
 * every selection button hidden. The adapter and the click listeners each receive the page itself.
 * onResume starts a fresh interstitial load every time the page comes to the front.
 */
package com.mitero.shirtwithtiephoto.page;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitero.shirtwithtiephoto.R;

import interstitial.PreparedAd;

import base.BaseActivity;

import util.AppUtil;

import java.io.File;
import java.util.ArrayList;

import app.listener.SelectModeClickListener;
import app.listener.SelectToggleClickListener;
import app.listener.DelayedClickListener;
import app.listener.ResultCallbackAdapter;
import app.listener.MyCreationRefreshListener;
import app.listener.PhotoGridAdapter;

import s4.AdRequestBuilder;
import s4.AdRequestWrapper;
import s4.AdSize;
import s4.BannerAdView;

import callback.LifecycleHelper;

public class MyCreationPage extends BaseActivity {
    public PhotoGridAdapter adapter;
    public ImageView backButton;
    public RelativeLayout bottomAdsLayout;
    public ImageView deleteSelectedButton;
    public File[] files;
    /**
     * Replaced in onCreate by the very same list object as savedPaths, so the two names then share
     * one list.
     */
    public ArrayList imagePaths;
    public FrameLayout adContainer;
    public BannerAdView adView;
    public boolean adLoaded = false;
    public PreparedAd interstitialAd;
    public long lastAdTime = 0L;
    public boolean selectionMode;
    public TextView notFoundText;
    public RecyclerView recyclerView;
    public final ArrayList savedPaths = new ArrayList();
    /**
     * Parallel to imagePaths: entry i holds the selection flag for path i, and every entry starts
     * as false.
     */
    public ArrayList selectedStates = new ArrayList();
    public ImageView selectAllButton;
    public ImageView selectButton;
    public final LifecycleHelper backCallback = new LifecycleHelper(this, true, 6);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.page_mycreation);
        new AppUtil(this);
        this.bottomAdsLayout = (RelativeLayout) findViewById(R.id.bottomads);
        if (AppUtil.isAdEnabled(this)) {
            this.bottomAdsLayout.setVisibility(View.VISIBLE);
            this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            this.adView = new BannerAdView(this);
            this.adView.setAdUnitId(getString(R.string.banner_id));
            this.adContainer.addView(this.adView);

            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            AdRequestWrapper build = new AdRequestWrapper(adRequestBuilder);
            // Example: a 1080-pixel-wide screen at density 2.75 gives 1080 / 2.75 = 392 dp after
            // the int cast drops any fraction.
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            // Banner width in dp, taken from the screen width
            AdSize adSize = AdSize.a(this,
                    (int) (((float) displayMetrics.widthPixels) / displayMetrics.density));
            this.adView.setAdSize(adSize);
            this.adView.a(build);
        } else {
            this.bottomAdsLayout.setVisibility(View.GONE);
        }
        getBackDispatcher().addCallback(this.backCallback);
        recyclerView = (RecyclerView) findViewById(R.id.rcMyCreation);
        this.notFoundText = (TextView) findViewById(R.id.txtNotFound);
        this.selectAllButton = (ImageView) findViewById(R.id.imgSelAll);
        this.deleteSelectedButton = (ImageView) findViewById(R.id.img_delsel);
        this.selectButton = (ImageView) findViewById(R.id.select_img);
        this.backButton = (ImageView) findViewById(R.id.imgPrv);
        this.imagePaths = new ArrayList();
        File file = new File(
                getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name));
        // Created on first run, so the listing below is then empty and the page takes the
        // not-found branch.
        if (!file.exists()) {
            file.mkdirs();
        }
        if (file.isDirectory()) {
            this.files = file.listFiles();
            File[] fileArr = this.files;
            // listFiles returns null when the path cannot be listed; no paths are added then, and
            // the page shows the empty state.
            if (fileArr != null) {
                // Newest entries last in the listing, so walk it backwards
                int length = fileArr.length - 1;
                while (length >= 0) {
                    // Only regular files become entries, so subfolders are skipped. For a listing
                    // [a, b, c] the list ends as [c, b, a].
                    if (new File(this.files[length].getAbsolutePath()).isFile()) {
                        this.savedPaths.add(this.files[length].getAbsolutePath());
                    }
                    length--;
                }
            }
        }
        ArrayList arrayList = this.savedPaths;
        this.imagePaths = arrayList;
        if (arrayList.size() > 0) {
            // Filled before the adapter is created, so both lists have equal length when the grid
            // is first set up.
            for (int i = 0; i < this.imagePaths.size(); i++) {
                this.selectedStates.add(Boolean.FALSE);
            }
            recyclerView.setLayoutManager(new GridLayoutManager());
            PhotoGridAdapter adapter2 = new PhotoGridAdapter(this);
            this.adapter = adapter2;
            recyclerView.setAdapter(adapter2);
            recyclerView.setVisibility(View.VISIBLE);
            this.notFoundText.setVisibility(View.GONE);
            this.selectButton.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            this.notFoundText.setVisibility(View.VISIBLE);
            this.selectButton.setVisibility(View.GONE);
            this.deleteSelectedButton.setVisibility(View.GONE);
            this.selectAllButton.setVisibility(View.GONE);
        }
        // Listeners are attached in the empty case too, where their buttons are hidden.
        this.selectButton.setOnClickListener(new SelectModeClickListener(this));
        this.selectAllButton.setOnClickListener(new SelectToggleClickListener(this));
        this.deleteSelectedButton.setOnClickListener(new DelayedClickListener(this));
        this.backButton.setOnClickListener(new MyCreationRefreshListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        AdRequestWrapper build = new AdRequestWrapper(adRequestBuilder);
        // Runs on every resume, not just once, so each return to the page starts a new load for
        // the full-screen ad unit id.
        PreparedAd.load(this, getString(R.string.full_id), build,
                new ResultCallbackAdapter(this, 1));

    }
}
