/*
 * onCreate decodes the file named by the path extra into imageView and keeps the path in imgPath;
 * onClick later turns that path into a shared content URI. onClick dispatches on view id to go
 * back, to share, or to ask before deleting. The banner is sized from the screen width in
 * density-independent pixels.
 */
package com.mitero.shirtwithtiephoto.page;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.listener.DeleteClickListener;

import com.mitero.shirtwithtiephoto.R;

import base.BaseActivity;

import util.AppUtil;

import java.io.File;

import s4.AdRequestBuilder;
import s4.AdRequestWrapper;
import s4.AdSize;
import s4.BannerAdView;

import callback.LifecycleHelper;

/**
 * Shows the image file named by the "path" extra and offers share and delete. A banner ad is shown
 * only when AppUtil.isAdEnabled returns true.
 */
public class FullViewPage extends BaseActivity {

    public RelativeLayout bottomAdLayout;
    public ImageView imageView;
    public FrameLayout adViewContainer;
    /**
     * Set in onCreate from the "path" extra; the share branch turns it into a content URI.
     */
    public String imgPath;
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this, true, 4);

    public BannerAdView adView;

    /**
     * Dispatches on the clicked view's id; any id other than the three handled ones is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.imgPrv) {
            // Goes through the back dispatcher, so the LifecycleHelper registered in onCreate
            // handles leaving the page, as it does for the system back key.
            getBackDispatcher().onBackPressed();
        } else if (view.getId() == R.id.imgSr) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "I created this awesome image using this amazing app " + getString(R.string.app_name) + ". Click on the link to download now http://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("image/*");
            // getUriForFile needs a FileProvider registered under the package name plus
            // ".provider", with a path that covers the file; otherwise it throws
            // IllegalArgumentException.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, new File(this.imgPath), getPackageName() + ".provider"));
            startActivity(Intent.createChooser(intent, "Share via"));
        } else if (view.getId() == R.id.imgDel) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DimAlertDialog);
            AlertController.AlertParams params = builder.P;
            params.mMessage = "Do you want to delete this image?";
            params.mNegativeButtonText = "No";
            // With a null listener the No button only dismisses the dialog; only Yes runs
            // DeleteClickListener.
            params.mNegativeButtonListener = null;
            DeleteClickListener listener = new DeleteClickListener(0, this);
            params.mPositiveButtonText = "Yes";
            params.mPositiveButtonListener = listener;
            Dialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_full_view);
        new AppUtil(this);

        bottomAdLayout = findViewById(R.id.bottomads);
        if (AppUtil.isAdEnabled(this)) {
            bottomAdLayout.setVisibility(View.VISIBLE);
            adViewContainer = findViewById(R.id.ad_view_container);

            // Create a BannerAdView for banner ads.
            adView = new BannerAdView(this);
            adView.setAdUnitId(getString(R.string.banner_id));
            adViewContainer.addView(adView);
            AdRequestBuilder builder = new AdRequestBuilder();
            AdRequestWrapper adRequest =new AdRequestWrapper(builder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Banner width in dp: for example 1080 px at density 2.75 gives 392.7, which is
            // truncated to 392.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.a(FullViewPage.this, adWidth);

            adView.setAdSize(adSize);
            adView.a(adRequest);

        } else {
            bottomAdLayout.setVisibility(View.GONE);
        }
        getBackDispatcher().addCallback(lifecycleHelper);

        // Installs a VM policy built with no detections, replacing whatever policy was active.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        imageView = findViewById(R.id.imgView);
        String stringExtra = getIntent().getStringExtra("path");
        this.imgPath = stringExtra;
        // decodeFile returns null for a missing or undecodable path, which leaves the view empty
        // rather than throwing.
        imageView.setImageBitmap(BitmapFactory.decodeFile(stringExtra));
    }
}
