/*
 * Lets the user crop a photo, either by tracing an outline by hand or by automatic background
 * removal. onCreate measures the area available for drawing, wires the controls to
 * ImageClickListener handlers and then calls setupImage, which scales the static sourceBitmap to
 * fit that area and builds the OutlineView. Background removal runs SegmentTask on a worker thread
 * and hands it a main-thread Handler, while a progress dialog blocks the screen. Static fields
 * such as sourceBitmap and isRemoveBgDone are shared with other classes and outlive any one
 * instance.
 */
package com.mitero.shirtwithtiephoto.page;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listener.EraserResultCallback;
import app.listener.OutlineView;
import app.listener.ImageClickListener;
import app.listener.SegmentTask;

import task.DelayedRunnable;

import com.mitero.shirtwithtiephoto.R;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import result.ResultLauncher;

import contract.StartActivityContract;

import base.BaseActivity;

import util.AppUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listener.DialogDismissListener;

import app.listener.CropSettings;

import callback.LifecycleHelper;

public class CropPage extends BaseActivity {

    /**
     * Static, so the flag outlives any one instance, and other classes can read or reset it
     * without a reference to this page.
     */
    public static boolean isRemoveBgDone = false;
    public LinearLayout bottomOptionLayout;
    public ProgressDialog loadingDialog, removeBgDialog;
    public Bitmap tempBitmap = null, resultBitmap, segmentedBitmap;
    public int bitmapWidth, bitmapHeight, screenWidth, canvasHeight;
    public boolean isMainEntry = false, isLoading = false, isSegmenting = false, isAdShown = false;
    public ImageView previewImage, applyImage, spinImage, cropFloatButton, homeButton, zoomDrawImage, autoCropButton, freehandButton;
    public RelativeLayout homeLayout;
    public MLImageSegmentationAnalyzer segmentationAnalyzer;
    public BitmapDrawable backgroundDrawable;
    public ImageView homeImage;
    /**
     * Read by setupImage, which replaces it with a copy scaled to the drawing area; because it is
     * static, other classes share it.
     */
    public static Bitmap sourceBitmap;

    public Matrix previewMatrix = new Matrix();
    public final float scaleFactor = 0.80f;
    /**
     * Holds only a scale; postScale in setupImage multiplies into it, so it is 0.80 after one call
     * and 0.64 after two.
     */
    public final Matrix scaleMatrix = new Matrix();
    public int offsetX = 0, offsetY = 0;
    public long startTime = 0;
    public boolean isSaved = false;

    /**
     * Registered when the instance is constructed, so registration happens before onCreate runs;
     * an EraserResultCallback bound to this page receives the result.
     */
    public final ResultLauncher cropResultLauncher = registerForResult(new EraserResultCallback(this), new StartActivityContract());

    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this, true, 1);

    /**
     * Shows a progress dialog that can't be cancelled and keeps it in removeBgDialog so it can be
     * dismissed later; SegmentTask then runs on a new single-thread executor. Calling shutdown
     * straight after execute still lets the queued task finish, and then the thread ends.
     */
    public final void removeBackground() {
        removeBgDialog = new ProgressDialog(this, R.style.DimAlertDialog);
        removeBgDialog.setMessage("Removing background....");
        removeBgDialog.setCancelable(false);
        removeBgDialog.show();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new SegmentTask(this, handler, 1));
        executor.shutdown();
    }

    public final void showAutoCropAlert() {
        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView; the
        // transparent background lets the layout's own shape show.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_autocropalert);
        ImageView imageView = dialog.findViewById(R.id.btn_close);
        ((TextView) dialog.findViewById(R.id.inst_text)).setText("Human body was not detected. Please try using a different photo.");
        imageView.setOnClickListener(new DialogDismissListener(dialog, 1));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.98f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    public final void setupImage() {
        // Needs screenWidth, canvasHeight, homeButton and homeLayout, so onCreate calls it only
        // after measuring and binding views; the container is then sized to match the scaled
        // bitmap exactly.
        sourceBitmap = AppUtil.scaleToFit(sourceBitmap, screenWidth, canvasHeight);
        homeButton.setImageBitmap(sourceBitmap);
        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();
        homeLayout.setLayoutParams(new LinearLayout.LayoutParams(bitmapWidth, bitmapHeight));
        scaleMatrix.postScale(scaleFactor, scaleFactor);

        DisplayMetrics displayMetrics1 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
        // These four values are set to zero before OutlineView is constructed.
        CropSettings.drawing = 0;
        CropSettings.outlineClosed = 0;
        CropSettings.startX = 0;
        CropSettings.startY = 0;
        new OutlineView(this, this);
        // A Handler built with no arguments uses this thread's looper, so the DelayedRunnable runs
        // at least 100 ms after setupImage has returned.
        new Handler().postDelayed(new DelayedRunnable(18, this), 100);
    }

    /**
     * True when any entry typed WIFI or MOBILE is connected; other types are ignored, and an empty
     * list gives false.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean hasWifi = false, hasMobile = false;
        for (NetworkInfo networkInfo : connectivityManager.getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI") && networkInfo.isConnected()) hasWifi = true;
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE") && networkInfo.isConnected()) hasMobile = true;
        }
        return hasWifi || hasMobile;
    }

    public final File saveBitmapToFile(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the whole image is encoded in
        // memory before the file is touched.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // The name in the cache directory never changes, so each call overwrites the last output;
        // FileOutputStream truncates the file even when createNewFile finds it already there.
        File file = new File(getCacheDir() + "/processimg.png");
        file.createNewFile();
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
        }
        return file;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_crop);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        new AppUtil(this);
        getBackDispatcher().addCallback(lifecycleHelper);
        int height = displayMetrics.heightPixels;
        TypedValue typedValue = new TypedValue();
        // Drawing height is the screen height minus the action bar height plus 10 px, or minus 60
        // px if the attribute doesn't resolve; for example 2340 - (154 + 10) = 2176.
        canvasHeight = height - (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true) ? TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics()) + 10 : 60);
        screenWidth = displayMetrics.widthPixels;
        homeLayout = findViewById(R.id.rlHome);
        previewImage = findViewById(R.id.imgPrv);
        spinImage = findViewById(R.id.imgSpin);
        applyImage = findViewById(R.id.imgApply);
        homeButton = findViewById(R.id.imgHome);
        zoomDrawImage = findViewById(R.id.imgZoomDraw);
        cropFloatButton = findViewById(R.id.cropFloatBtn);
        bottomOptionLayout = findViewById(R.id.bottomsuboption);
        autoCropButton = findViewById(R.id.autocropBtn);
        freehandButton = findViewById(R.id.freehandBtn);

        // Each control gets its own ImageClickListener bound to this page, so telling the views
        // apart happens inside the listener.
        previewImage.setOnClickListener(new ImageClickListener(this));
        spinImage.setOnClickListener(new ImageClickListener(this));
        applyImage.setOnClickListener(new ImageClickListener(this));
        cropFloatButton.setOnClickListener(new ImageClickListener(this));
        autoCropButton.setOnClickListener(new ImageClickListener(this));
        freehandButton.setOnClickListener(new ImageClickListener(this));

        setupImage();
        try {
            // Read after setupImage; any exception while reading the extra falls back to false,
            // the same as a missing extra.
            isMainEntry = getIntent().getBooleanExtra("isMain", false);
        } catch (Exception e) {
            isMainEntry = false;
        }
    }
}
