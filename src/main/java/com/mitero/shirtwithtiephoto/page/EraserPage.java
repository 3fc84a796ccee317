/*
 * Hosts an EraserView that edits a bitmap, with controls for erase, repair, undo, redo, zoom,
 * reset and apply. onCreate binds the toolbar and seek bars and puts a new EraserView, built from
 * the static eraserBitmap, into the eraserContainer frame. It then routes every button through its
 * own EraserClickListener and both seek bars through BrushSizeSeekListener. The static
 * eraserBitmap and isEdited are shared with other classes, so the bitmap that gets edited is
 * whichever one was last stored there.
 */
package com.mitero.shirtwithtiephoto.page;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.listener.BrushSizeSeekListener;
import app.listener.EraserClickListener;

import com.mitero.shirtwithtiephoto.R;

import base.BaseActivity;

import util.AppUtil;

import eraser.EraserBackground;
import eraser.EraserDrawable;
import eraser.EraserView;

import callback.LifecycleHelper;

public class EraserPage extends BaseActivity {

    public ImageView previewImage, resetImage, applyImage, eraseButton, repairButton, undoButton, redoButton, zoomButton;
    public LinearLayout topLayout, eraseSizeLayout;
    public FrameLayout eraserContainer;
    /**
     * Static, so the flag outlives any one instance, and other classes can check or clear it.
     */
    public static boolean isEdited = false;
    /**
     * Passed straight to the EraserView constructor in onCreate; because it is static, it holds
     * whatever value any class stored last.
     */
    public static Bitmap eraserBitmap;

    public SeekBar eraserSizeSeekBar, eraserOffsetSeekBar;
    public EraserView eraserView;

    /**
     * Registered with the back dispatcher in onCreate; the int argument differs from page to page
     * and is 3 here.
     */
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this, true, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_eraser);

        new AppUtil(this);
        getBackDispatcher().addCallback(lifecycleHelper);
        previewImage = findViewById(R.id.imgPrv);
        resetImage = findViewById(R.id.imgReset);
        applyImage = findViewById(R.id.imgApply);
        topLayout = findViewById(R.id.llTop);
        eraserContainer = findViewById(R.id.flEraser);
        eraseButton = findViewById(R.id.imgEr);
        repairButton = findViewById(R.id.imgRpr);
        undoButton = findViewById(R.id.imgUd);
        redoButton = findViewById(R.id.imgRd);
        zoomButton = findViewById(R.id.imgZoom);
        eraseSizeLayout = findViewById(R.id.llEraseSize);
        eraserSizeSeekBar = findViewById(R.id.sbEraserSize);
        eraserOffsetSeekBar = findViewById(R.id.sbEraserOffset);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        eraserView = new EraserView(this, eraserBitmap, eraserContainer);
        // Clearing the frame first means it holds exactly one EraserView, even if views were added
        // earlier.
        eraserContainer.removeAllViews();
        eraserContainer.addView(eraserView);
        eraserView.setToggle(false);

        topLayout.setBackground(new EraserDrawable(new EraserBackground(0)));
        eraserSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this, 1));
        // Both seek bars get listeners built with the same int argument, 1.
        eraserOffsetSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this, 1));

        // Each button gets a separate EraserClickListener bound to this page.
        previewImage.setOnClickListener(new EraserClickListener(this));
        resetImage.setOnClickListener(new EraserClickListener(this));
        applyImage.setOnClickListener(new EraserClickListener(this));
        eraseButton.setOnClickListener(new EraserClickListener(this));
        repairButton.setOnClickListener(new EraserClickListener(this));
        undoButton.setOnClickListener(new EraserClickListener(this));
        redoButton.setOnClickListener(new EraserClickListener(this));
        zoomButton.setOnClickListener(new EraserClickListener(this));
    }
}
