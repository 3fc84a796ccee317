/*
 * Shows the suit images kept in the app's private data folder as a grid, with the same adaptive
 * bottom banner as the other pages when ads are enabled. onCreate sets the shared AppUtil.dataDir,
 * collects each entry of its suit subfolder as a full path, sorts the list and hands the page to
 * the grid adapter. Three result launchers, each pairing an ImagePickResultHandler with its own
 * tag, are registered while the object is built. getImageOrientation reads an image's rotation
 * from the content resolver. The back arrow is routed through the back dispatcher, where the
 * page's back callback is registered.
 */
package com.mitero.shirtwithtiephoto.page;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitero.shirtwithtiephoto.R;

import app.listener.StringComparator;

import result.ResultLauncher;

import contract.StartActivityContract;

import base.BaseActivity;

import util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.listener.PhotoGridAdapter;
import app.listener.ImagePickResultHandler;

import s4.AdRequestWrapper;
import s4.AdSize;
import s4.BannerAdView;

import callback.LifecycleHelper;

public class SelectSuitPage extends BaseActivity implements View.OnClickListener {
    /**
     * Static field set to the page each time onCreate runs, so it points at the most recently
     * created instance.
     */
    public static SelectSuitPage instance;
    public RecyclerView recyclerView;
    public String selectedSuit;
    public final LifecycleHelper backCallback = new LifecycleHelper(this, true, 8);
    public ArrayList suitPaths;
    public RelativeLayout bottomAdsLayout;
    public FrameLayout adContainer;
    public BannerAdView adView;
    /**
     * Field initializers run during construction, before onCreate, so all three launchers are
     * registered before the activity starts.
     */
    public final ResultLauncher galleryLauncher = registerForResult(
            new ImagePickResultHandler(this, 0),
            new StartActivityContract());
    public final ResultLauncher cameraLauncher = registerForResult(
            new ImagePickResultHandler(this, 1),
            new StartActivityContract());
    public final ResultLauncher permissionLauncher = registerForResult(
            new ImagePickResultHandler(this, 2),
            new StartActivityContract());


    // Reads the stored orientation of an image; -1 when it cannot be determined
    public final int getImageOrientation(Context context, Uri uri) {
        try {
            Cursor query = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null);

            try {
                // A cursor with zero or several rows gives -1; with exactly one row the first
                // column is read, e.g. 90 for a photo stored a quarter turn rotated.
                if (query != null && query.getCount() != 1) {
                    query.close();
                    return -1;
                } else if (query != null && query.moveToFirst()) {
                    int i = query.getInt(0);
                    query.close();
                    return i;
                } else {
                    // A null cursor from the resolver ends up here and also yields -1.
                    if (query != null) {
                        query.close();
                    }
                    return -1;
                }
            } catch (Throwable th) {
                // On a failure while reading, the cursor is still closed, any close error is
                // attached as suppressed, and the original is rethrown; the outer catch turns an
                // Exception into -1, while an Error propagates.
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
        } catch (Exception unused) {
            return -1;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; it goes through the same dispatcher the back callback
        // was added to, so the button and system back behave alike.
        if (view.getId() == R.id.imgPrv) {
            getBackDispatcher().onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.page_select_suit);
        new AppUtil(this);
        this.bottomAdsLayout = (RelativeLayout) findViewById(R.id.bottomads);
        if (AppUtil.isAdEnabled(this)) {
            this.bottomAdsLayout.setVisibility(View.VISIBLE);
            this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            this.adView = new BannerAdView(this);
            this.adView.setAdUnitId(getString(R.string.banner_id));
            this.adContainer.addView(this.adView);

            s4.AdRequestBuilder adRequestBuilder = new s4.AdRequestBuilder();
            AdRequestWrapper build = new AdRequestWrapper(adRequestBuilder);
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
        instance = this;
        this.recyclerView = (RecyclerView) findViewById(R.id.rcList);
        // Static and shared; it is reset each time this page is created, and the suit folder below
        // is resolved from it.
        AppUtil.dataDir = new File(getFilesDir(), "data");
        ((ImageView) findViewById(R.id.imgPrv)).setOnClickListener(this);
        this.suitPaths = new ArrayList();
        File file = new File(AppUtil.dataDir + "/" + "suit");
        // A missing folder leaves the list empty and the grid shows nothing. Entries are not
        // filtered, so a subfolder would be listed too.
        if (file.exists()) {
            for (String str : file.list()) {
                this.suitPaths.add(new File(file.getPath() + "/" + str).getPath());
            }
        }
        // Sorted with StringComparator in mode 1 so the grid order does not depend on the
        // file-system listing order.
        Collections.sort(this.suitPaths, new StringComparator(1));
        this.recyclerView.setLayoutManager(new GridLayoutManager());
        this.recyclerView.setAdapter(new PhotoGridAdapter(this));
    }
}
