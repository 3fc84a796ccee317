/*
 * Runs a photo editor screen where a suit image sits over a user photo held in an eraser view,
 * with tool panels for suit, background image, background color, stickers, text, crop, erase and
 * camera capture. onCreate builds the views, an optional banner, and path lists read from
 * AppUtil.dataDir subfolders that feed horizontal recyclers. onClickEditor switches panels,
 * closing any open panel through the back dispatcher before opening another. startCamera prepares
 * a shared camera provider future, and bindCamera rebinds preview, analysis and capture to this
 * activity. onClickApply snapshots editorLayout into snapshotBitmap and hands saving to a
 * single-thread executor, while static fields share bitmaps and views with other pages and
 * listener classes.
 */
package com.mitero.shirtwithtiephoto.page;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.pack.CustomHorizontalSlideColorPicker;
import com.mitero.shirtwithtiephoto.sticker.StickerView;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.FutureAdapter;

import s4.AdRequestBuilder;
import s4.AdRequestWrapper;
import s4.BannerAdView;
import s4.AdSize;

import base.BaseActivity;
import base.SelectorBuilder;

import binding.BoundCamera;
import binding.CameraBinder;
import binding.CameraKey;

import callback.NativeAdCallback;
import callback.ProviderInitializer;

import camera.AnalysisCase;
import camera.CameraConfigProvider;
import camera.CaptureCase;
import camera.ConfigBuilder;
import camera.LensSelector;
import camera.PreviewCase;

import capture.CaptureBuilder;

import config.AnalysisSettings;
import config.PreviewSettings;
import config.SettingKeys;
import config.SettingsBundle;

import contract.StartActivityContract;

import eraser.EraserBackground;
import eraser.EraserDrawable;
import eraser.EraserView;

import executor.ExecutorUtil;

import callback.LifecycleHelper;

import icon.IconEvent;

import interstitial.PreparedAd;

import listener.StickerListKind;
import listener.SuitListKind;
import app.listener.BackgroundColorListener;
import app.listener.BrushSizeSeekListener;
import app.listener.EditorAdapter;
import app.listener.EditorCallback;
import listener.EditorLayoutListener;
import listener.EditorResultCallback;
import app.listener.EditorSaveClickListener;
import app.listener.FlipAndTextColorListener;
import app.listener.FlipImageClickListener;
import app.listener.MultiActionClickListener;
import app.listener.PhotoTouchListener;
import app.listener.ResultCallbackAdapter;
import app.listener.StringComparator;
import app.listener.TextStickerDialogClickListener;

import repository.CameraRepository;

import result.ResultLauncher;

import runnable.ProviderReadyRunnable;

import stickericon.StickerIcon;

import task.DataLoadTask;

import sticker.TextStickerView;

import touch.MultiTouchListener;

import usecase.UseCaseAdapter;

import util.AppUtil;

public class EditorPage extends BaseActivity {

    public static Bitmap defaultBitmap;
    /**
     * Static so listener classes and other pages can reach the sticker canvas without a reference
     * to this activity; onClickEditor also reads it through the class name.
     */
    public static StickerView stickerView;
    public static ImageView addTextButton;
    public static LinearLayout addTextLayout;
    public static TextStickerView currentTextSticker;
    /**
     * Read once in onCreate and passed to the EraserView constructor, so it must hold the intended
     * bitmap before this activity is created.
     */
    public static Bitmap frameBitmap;
    /**
     * Set to true just before CropPage is launched from the crop button.
     */
    public static boolean fromCrop;
    public FrameLayout bgFrame;
    public PreviewView previewView;
    public ImageView applyButton;
    public ImageView bgImage;
    public ImageView frameImage;
    public ImageView lockFrameButton;
    public ImageView undoButton;
    public File outputFile;
    public ImageView redoButton;
    public ImageView flipFloatButton;
    public ProgressDialog loadingDialog;
    public ImageView flipButton;
    public ImageView frameSelectButton;
    public ImageView bgSelectButton;
    public ImageView bgColorButton;
    public ImageView stickerButton;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public LinearLayout cameraLayout;
    public LinearLayout frameLayout;
    public LinearLayout backgroundLayout;
    public LinearLayout backgroundColorLayout;
    public LinearLayout eraseLayout;
    public LinearLayout stickerLayout;
    public RecyclerView frameRecycler;
    public RecyclerView backgroundRecycler;
    public RecyclerView stickerRecycler;
    public RecyclerView fontRecycler;
    public EraserView eraserView;
    public SeekBar eraserSizeBar;
    public SeekBar eraserOffsetBar;
    public CustomHorizontalSlideColorPicker backgroundColorPicker;
    public CustomHorizontalSlideColorPicker textColorPicker;
    /**
     * Full display width in pixels, used as the suit image width and in its height cap.
     */
    public int screenWidth;
    /**
     * Raw list of suit file path strings, sorted by StringComparator(0) and indexed by
     * AppUtil.selectedSuit.
     */
    public ArrayList suitPaths;
    public ArrayList bgPaths;
    public ArrayList stickerPaths;
    /**
     * Absolute font paths, kept in reversed listing order rather than sorted.
     */
    public ArrayList fontPaths;
    public ArrayList itemList;
    public EditorAdapter fontAdapter;
    public RelativeLayout bottomAdsLayout;
    public String currentPath;
    public File mediaDir;
    public int areaHeight;
    public int areaWidth;
    /**
     * Future returned by Futures.transform in startCamera; replaced on each call.
     */
    public ListenableFuture loadTask;
    public ProgressDialog saveDialog;
    /**
     * Copy of the editor layout taken in onClickApply just before the save task is queued.
     */
    public Bitmap snapshotBitmap;
    public FrameLayout adContainer;
    public BannerAdView adView;
    public PreparedAd interstitialAd;
    public TextView headerText;
    public EditorAdapter bgAdapter;
    public FrameLayout editorLayout;
    /**
     * Icons in the order delete, zoom, flip, which differs from the order they are created in
     * onCreate.
     */
    public List stickerIcons;
    public int selectedIndex = 0;
    /**
     * All four launchers use the same callback class; its second argument (0 eraser, 1 crop, 2
     * gallery, 3 resultLauncher) is the only thing that tells the results apart.
     */
    public final ResultLauncher eraserLauncher;
    public final ResultLauncher cropLauncher;
    public final ResultLauncher galleryLauncher;
    public long startTime;
    public boolean adShown;
    public final ExecutorService ioExecutor;
    /**
     * Passed to the selector builder in bindCamera; starts at 0.
     */
    public int lensFacing;
    /**
     * Single thread, so queued saves run one at a time in submission order.
     */
    public final ExecutorService saveExecutor;
    public final ResultLauncher resultLauncher;
    /**
     * Added to the back dispatcher in onCreate; every panel close in onClickEditor goes through
     * that dispatcher.
     */
    public final LifecycleHelper backCallback;

    /**
     * Launchers and executors are set up here, during construction, so they exist before any
     * lifecycle callback or click can use them.
     */
    public EditorPage() {
        eraserLauncher = registerForResult(new EditorResultCallback(this, 0), new StartActivityContract());
        cropLauncher = registerForResult(new EditorResultCallback(this, 1), new StartActivityContract());
        galleryLauncher = registerForResult(new EditorResultCallback(this, 2), new StartActivityContract());
        startTime = 0L;
        adShown = false;
        ioExecutor = Executors.newSingleThreadExecutor();
        lensFacing = 0;
        saveExecutor = Executors.newSingleThreadExecutor();
        resultLauncher = registerForResult(new EditorResultCallback(this, 3), new StartActivityContract());
        backCallback = new LifecycleHelper(this, true, 2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_editor);
        new AppUtil(this);
        bottomAdsLayout = (RelativeLayout) findViewById(R.id.bottomads);
        // The banner and its container are shown only when ads are enabled; otherwise the bottom
        // ad area is removed from layout with GONE.
        if (AppUtil.isAdEnabled(this)) {
            bottomAdsLayout.setVisibility(View.VISIBLE);
            adContainer = findViewById(R.id.ad_view_container);
            adView = new BannerAdView(this);
            adView.setAdUnitId(getString(R.string.banner_id));
            adContainer.addView(adView);
            AdRequestWrapper adRequest = new AdRequestWrapper(new AdRequestBuilder());
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics adMetrics = new DisplayMetrics();
            display.getMetrics(adMetrics);
            // The ad width is given in dp: for example 1080 px at density 2.75 gives 392.7,
            // truncated by the cast to 392.
            AdSize adSize = AdSize.a(this, (int) (adMetrics.widthPixels / adMetrics.density));
            adView.setAdSize(adSize);
            adView.a(adRequest);
        } else {
            bottomAdsLayout.setVisibility(View.GONE);
        }

        // Registered before any panel can open, because onClickEditor closes panels by calling
        // onBackPressed on this dispatcher.
        getBackDispatcher().addCallback(backCallback);
        // Deletes a temp file left from earlier work if its path is set; any error is only logged
        // and onCreate goes on.
        try {
            if (AppUtil.getTempPath() != null) {
                File f = new File(String.valueOf(AppUtil.getTempPath()));
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            Log.e("tag", "Exception e " + e.getMessage());
        }

        try {
            // Only the last folder level is created by mkdir; if building the path throws,
            // mediaDir keeps its previous value and the error is only logged.
            mediaDir = new File(getExternalMediaDirs()[0] + "/" + getResources().getString(R.string.app_name));
            if (!mediaDir.exists()) {
                mediaDir.mkdir();
            }
        } catch (Exception e) {
            Log.e("tag", "Exception e " + e.getMessage());
        }

        headerText = findViewById(R.id.txtHead);
        applyButton = findViewById(R.id.imgApply);
        undoButton = findViewById(R.id.imgUd);
        redoButton = findViewById(R.id.imgRd);
        topLayout = findViewById(R.id.llTop);
        editorLayout = findViewById(R.id.flEditor);
        stickerView = findViewById(R.id.myStickerView);
        previewView = findViewById(R.id.previewView);
        bgFrame = findViewById(R.id.imgBg1);
        bgImage = findViewById(R.id.imgBg2);
        frameImage = findViewById(R.id.imgFrame);
        lockFrameButton = findViewById(R.id.imgLockFrame);
        bottomLayout = findViewById(R.id.llBottom);
        frameSelectButton = findViewById(R.id.imgFrameSelect);
        bgSelectButton = findViewById(R.id.imgBg);
        bgColorButton = findViewById(R.id.imgBgColor);
        stickerButton = findViewById(R.id.imgSticker);
        addTextButton = findViewById(R.id.imgAddText);
        cameraLayout = findViewById(R.id.llCamera);
        frameLayout = findViewById(R.id.llFrame);
        frameRecycler = findViewById(R.id.rcFrame);
        backgroundLayout = findViewById(R.id.llBackground);
        backgroundRecycler = findViewById(R.id.rcBackground);
        backgroundColorLayout = findViewById(R.id.llBackgroundColor);
        backgroundColorPicker = findViewById(R.id.backgroundColor);
        eraseLayout = findViewById(R.id.llErase);
        eraserSizeBar = findViewById(R.id.sbErSize);
        eraserOffsetBar = findViewById(R.id.sbErOffset);
        stickerLayout = findViewById(R.id.llSticker);
        stickerRecycler = findViewById(R.id.rcSticker);
        addTextLayout = findViewById(R.id.llAddText);
        fontRecycler = findViewById(R.id.rcAddTextFont);
        textColorPicker = findViewById(R.id.textColor);
        flipFloatButton = findViewById(R.id.flipFloatBtn);


        flipButton = findViewById(R.id.imgFlip);
        flipButton.setOnClickListener(new MultiActionClickListener(0, this));

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Example: on a 1080 x 2340 screen half the height is 1170, the cap is 1080 * 700 / 720 =
        // 1050 in integer math, so the suit image is 1080 x 1050.
        int h = metrics.heightPixels / 2;
        // frame height keeps a 720:700 ratio, limited to half the screen height
        h = h > screenWidth * 700 / 720 ? screenWidth * 700 / 720 : h;

        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(screenWidth, h);
        // Anchors the suit image to the bottom center of its parent.
        imageLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        frameImage.setLayoutParams(imageLayoutParams);
        // Clears the background frame so it holds just this one EraserView; the toggle starts off,
        // so touches do not erase until the erase button is tapped.
        bgFrame.removeAllViews();
        eraserView = new EraserView(EditorPage.this, frameBitmap, bgFrame);
        bgFrame.addView(eraserView);
        eraserView.setToggle(false);

        eraserSizeBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(EditorPage.this, 0));
        eraserOffsetBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(EditorPage.this, 0));

        //Image Touch listener
        frameImage.setOnTouchListener(new PhotoTouchListener(1, EditorPage.this));

        // The camera preview stays hidden until camera mode is entered, while the floating flip
        // button is shown for editing.
        previewView.setVisibility(View.GONE);
        flipFloatButton.setVisibility(View.VISIBLE);

        headerText.setText("Editor");
        topLayout.setBackground(new EraserDrawable(new EraserBackground(0)));

        backgroundColorPicker.setOnColorChangedListener(new BackgroundColorListener(27, this));

        // Every entry of the suit folder becomes a path; a missing folder leaves the list empty.
        suitPaths = new ArrayList();
        String path = AppUtil.dataDir + "/suit";
        File directory = new File(path);
        if (directory.exists()) {
            for (String fileName : directory.list()) {
                File file = new File(directory.getPath() + "/" + fileName);
                suitPaths.add(file.getPath());
            }
        }
        Collections.sort(suitPaths, new StringComparator(0));
        // Needs more than AppUtil.selectedSuit entries in the list; with an empty or missing suit
        // folder, get throws IndexOutOfBoundsException here.
        Bitmap decodedImage = BitmapFactory.decodeFile((String) suitPaths.get(AppUtil.selectedSuit));
        frameImage.setImageBitmap(decodedImage);

        // The recycler tag carries the selected suit index as a string, and the list is scrolled
        // so that item is visible.
        frameRecycler.setTag("" + AppUtil.selectedSuit);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The null cast only picks the EditorAdapter constructor overload by its parameter type;
        // the same trick with other types is used for the sticker and background lists.
        frameRecycler.setAdapter(new EditorAdapter(this, (SuitListKind) null));
        frameRecycler.scrollToPosition(AppUtil.selectedSuit);

        stickerPaths = new ArrayList();
        path = AppUtil.dataDir + "/stickers";
        File directory1 = new File(path);
        if (directory1.exists()) {
            for (String fileName1 : directory1.list()) {
               File file1 = new File(directory1.getPath() + "/" + fileName1);
                stickerPaths.add(file1.getPath());
            }
        }
        Collections.sort(stickerPaths, new StringComparator(2));
        stickerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stickerRecycler.setAdapter(new EditorAdapter(this, (StickerListKind) null));


        //Sticker Listener
        StickerIcon deleteIcon = new StickerIcon(getDrawable(R.drawable.ic_st_close), 0);
        deleteIcon.event = new IconEvent(4, 0);

        StickerIcon flipIcon = new StickerIcon(getDrawable(R.drawable.ic_st_rotate), 1);
        flipIcon.event = new FlipAndTextColorListener();

        StickerIcon zoomIcon = new StickerIcon(getDrawable(R.drawable.ic_st_resize), 3);
        zoomIcon.event = new IconEvent(5, 0);
        stickerIcons = Arrays.asList(deleteIcon, zoomIcon, flipIcon);
        stickerView.setIcons(stickerIcons);
        // Sticker events from the canvas are delivered to this page through EditorCallback.
        stickerView.stickerListener = new EditorCallback(EditorPage.this);


        itemList = new ArrayList();
        fontPaths = new ArrayList();
        path = AppUtil.dataDir + "/font";
        File directory2 = new File(path);
        if (directory2.exists()) {
            for (String fileName2 : directory2.list()) {
                File file2 = new File(directory2.getPath() + "/" + fileName2);
                fontPaths.add(file2.getAbsolutePath());
            }
        }

        // File.list gives no guaranteed order, so the font order is the reverse of whatever the
        // platform returns.
        Collections.reverse(fontPaths);

        fontRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The no-argument overload builds the font adapter, kept in a field so it can be reached
        // later.
        fontAdapter = new EditorAdapter(this);
        fontRecycler.setAdapter(fontAdapter);

        // The same listener class also serves as the flip icon's event above.
        textColorPicker.setOnColorChangedListener(new FlipAndTextColorListener());

        bgPaths = new ArrayList();
        path = AppUtil.dataDir + "/bg";
        File directory3 = new File(path);
        if (directory3.exists()) {

            for (String fileName3 : directory3.list()) {

                File file3 = new File(directory3.getPath() + "/" + fileName3);
                bgPaths.add(file3.getPath());
            }
        }
        Collections.sort(bgPaths, new StringComparator(1));
        backgroundRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Casting null to Object selects yet another adapter overload, used for backgrounds.
        bgAdapter = new EditorAdapter(this, (Object) null);
        backgroundRecycler.setAdapter(bgAdapter);

        flipFloatButton.setOnClickListener(new FlipImageClickListener(this));

        // Registered last, so the listener sees the editor layout after the layout pass has
        // measured it.
        editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EditorLayoutListener(this));
    }


    @SuppressLint("StaticFieldLeak")
    public void onClickApply(View view) {
        // Only the apply button starts a save; other views passed here are ignored.
        if (view.getId() == applyButton.getId()) {
                // The dialog cannot be cancelled by the user, so the screen stays blocked while
                // the save is queued.
                saveDialog = new ProgressDialog(this, R.style.DimAlertDialog);
                saveDialog.setMessage("Please wait");
                saveDialog.setCancelable(false);
                saveDialog.show();
                // These three steps run before the capture so the snapshot holds the final text
                // stickers and no selected sticker.
                removeEmptyTextViews();
                finishTextEditing();
                stickerView.clearSelection();
                editorLayout.postInvalidate();
                editorLayout.setDrawingCacheEnabled(true);
                editorLayout.buildDrawingCache();
                // The drawing cache is copied because it is destroyed on the next line; the copy
                // outlives it.
                Bitmap localBitmap = Bitmap.createBitmap(editorLayout.getDrawingCache());
                editorLayout.destroyDrawingCache();
                snapshotBitmap = localBitmap;
                Executor executor = saveExecutor;
                Handler handler = new Handler(Looper.getMainLooper());
                // The main-looper Handler lets the background task post work back to the UI
                // thread; code 6 chooses the task's behaviour.
                executor.execute(new DataLoadTask(this, 6, handler));

        }
    }


    public void onClickEditor(View view) {
        // Every button except add-text first ends text editing and clears sticker selection;
        // add-text handles the canvas itself below.
        if (view.getId() != addTextButton.getId()) {
            finishTextEditing();
            stickerView.clearSelection();
        }
        // The previous button behaves exactly like a system back press.
        if (view.getId() == R.id.imgPrv) {
            getBackDispatcher().onBackPressed();
        } else if (view.getId() == R.id.imgLockFrame) {
            // Tag "0" means locked and "1" unlocked, so the view needs a tag from its layout or
            // getTag().toString() throws. Unlocking wraps the photo touch listener in
            // MultiTouchListener so the suit can be moved; locking restores the bare listener.
            if (lockFrameButton.getTag().toString().equals("0")) {
                lockFrameButton.setImageResource(R.drawable.img_unlock);
                lockFrameButton.setTag("1");
                frameImage.setOnTouchListener(new MultiTouchListener(new PhotoTouchListener(1, EditorPage.this)));
                Toast.makeText(this, "Suit unlock, now you can adjust suit", Toast.LENGTH_SHORT).show();
            } else {
                lockFrameButton.setImageResource(R.drawable.img_lock);
                lockFrameButton.setTag("0");
                frameImage.setOnTouchListener(new PhotoTouchListener(1, EditorPage.this));
                Toast.makeText(this, "Suit lock", Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.imgFrameSelect) {
            // Panel pattern: a back press closes whichever other panel is open, then a second back
            // press closes this panel if it was already open, otherwise it opens with a pressed
            // icon. Example: with stickers open, tapping suit closes stickers and opens suits.
            if (backgroundLayout.getVisibility() == View.VISIBLE || backgroundColorLayout.getVisibility() == View.VISIBLE || eraseLayout.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
            if (frameLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            } else {
                frameSelectButton.setImageResource(R.drawable.img_suit_opt1_presed);
                frameLayout.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.imgCamera) {
            // Entering camera mode hides the bottom bar, apply button and floating flip, shows the
            // preview and camera panel, and starts the camera; a second tap closes it through
            // back.
            if (frameLayout.getVisibility() == View.VISIBLE || backgroundLayout.getVisibility() == View.VISIBLE || backgroundColorLayout.getVisibility() == View.VISIBLE || eraseLayout.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
                if (cameraLayout.getVisibility() == View.VISIBLE) {
                    getBackDispatcher().onBackPressed();
                } else {
                    previewView.setVisibility(View.VISIBLE);
                    flipFloatButton.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    cameraLayout.setVisibility(View.VISIBLE);
                    applyButton.setVisibility(View.GONE);
                    stickerView.clearSelection();
                    headerText.setText("Capture Photo");
                    startCamera();
                }
        } else if (view.getId() == R.id.imgGallery) {
            if (frameLayout.getVisibility() == View.VISIBLE || backgroundLayout.getVisibility() == View.VISIBLE || backgroundColorLayout.getVisibility() == View.VISIBLE || eraseLayout.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
            MainPage.isDataLoaded = true;
            // A pick intent filtered to images; its result comes back through the callback
            // registered with code 2.
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setType("image/*");
            galleryLauncher.launch(intent);
        } else if (view.getId() == R.id.imgBg) {
            if (frameLayout.getVisibility() == View.VISIBLE || backgroundColorLayout.getVisibility() == View.VISIBLE || eraseLayout.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
            if (backgroundLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            } else {
                bgSelectButton.setImageResource(R.drawable.img_suit_opt4_presed);
                backgroundLayout.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.imgBgColor) {
            if (frameLayout.getVisibility() == View.VISIBLE || backgroundLayout.getVisibility() == View.VISIBLE || eraseLayout.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
            if (backgroundColorLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            } else {
                bgColorButton.setImageResource(R.drawable.img_suit_opt5_presed);
                backgroundColorLayout.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.imgCrop) {
            if (frameLayout.getVisibility() == View.VISIBLE || backgroundLayout.getVisibility() == View.VISIBLE || backgroundColorLayout.getVisibility() == View.VISIBLE || eraseLayout.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
            // The crop page receives the eraser bitmap through a static field rather than through
            // the intent.
            CropPage.sourceBitmap = eraserView.bitmap;
            fromCrop = true;
            Intent intent = new Intent(this, CropPage.class);
            cropLauncher.launch(intent);
        } else if (view.getId() == R.id.imgErase) {
            if (frameLayout.getVisibility() == View.VISIBLE || backgroundLayout.getVisibility() == View.VISIBLE || backgroundColorLayout.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
            if (eraseLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            } else {
                // The erase button opens EraserPage, again passing the bitmap statically, unless
                // the erase panel is already open, in which case it closes.
                EraserPage.eraserBitmap = eraserView.bitmap;
                Intent intent = new Intent(this, EraserPage.class);
                eraserLauncher.launch(intent);
            }
        } else if (view.getId() == R.id.btnEr) {
            // Turns erasing on: colour 0 with CLEAR mode makes painted pixels transparent, and the
            // shader is removed so nothing else is drawn.
            EraserView eraserView = this.eraserView;
            eraserView.setToggle(true);
            Paint mPaint = eraserView.paint;
            mPaint.setColor(0);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mPaint.setShader(null);
            // inverseMatrix is refreshed from matrix only when the view reports it has been
            // transformed.
            if (eraserView.transformed) {
                eraserView.matrix.invert(eraserView.inverseMatrix);
            }
        } else if (view.getId() == R.id.btnRepair) {
            EraserView eraserView = this.eraserView;
            // Repair mode uses the same inverse-matrix refresh as erase.
            eraserView.setRepairMode();
            if (eraserView.transformed) {
                eraserView.matrix.invert(eraserView.inverseMatrix);
            }
        } else if (view.getId() == R.id.imgUd) {
            // Undo and redo act only on the eraser view's history, not on stickers or text.
            this.eraserView.undo();
        } else if (view.getId() == R.id.imgRd) {
            this.eraserView.redo();
        } else if (view.getId() == R.id.imgSticker) {
            if (frameLayout.getVisibility() == View.VISIBLE || backgroundLayout.getVisibility() == View.VISIBLE || backgroundColorLayout.getVisibility() == View.VISIBLE || eraseLayout.getVisibility() == View.VISIBLE || addTextLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            } else {
                stickerButton.setImageResource(R.drawable.img_suit_opt8_presed);
                stickerLayout.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.imgAddText) {
            // Hides sticker icons and borders so no sticker appears selected while the text dialog
            // is open.
            StickerView stickerView = EditorPage.stickerView;
            stickerView.showIcons = false;
            stickerView.showBorder = false;
            stickerView.invalidate();
            if (frameLayout.getVisibility() == View.VISIBLE || backgroundLayout.getVisibility() == View.VISIBLE || backgroundColorLayout.getVisibility() == View.VISIBLE || eraseLayout.getVisibility() == View.VISIBLE || stickerLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            }
            if (addTextLayout.getVisibility() == View.VISIBLE) {
                getBackDispatcher().onBackPressed();
            } else {
                // The dialog clears and focuses its field and asks for the keyboard; one listener
                // handles both close and add, and a 0.98 dim makes the backdrop nearly opaque.
                Dialog dialog = new Dialog(EditorPage.this);
                dialog.setContentView(R.layout.dialog_add_text);
                TextView title = dialog.findViewById(R.id.txtTitleText);
                ImageView closeButton = dialog.findViewById(R.id.imgCloseTextSticker);
                EditText editText = dialog.findViewById(R.id.edtSticker);
                ImageView addButton = dialog.findViewById(R.id.imgAdd);
                title.setText("Add Text");
                addButton.setImageResource(R.drawable.img_add);
                StickerView currentStickerView = EditorPage.stickerView;
                currentStickerView.showIcons = false;
                currentStickerView.showBorder = false;
                currentStickerView.invalidate();
                editText.setError(null);
                editText.setText("");
                editText.requestFocus();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                TextStickerDialogClickListener textStickerDialogClickListener = new TextStickerDialogClickListener(this, dialog, editText);
                closeButton.setOnClickListener(textStickerDialogClickListener);
                addButton.setOnClickListener(textStickerDialogClickListener);
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.dimAmount = 0.98f;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.show();
            }
        }
    }

    /**
     * Detaches every use case from every camera known to the repository, then binds a fresh
     * preview, analysis and capture set for the current lens to this activity.
     */
    public final void bindCamera(CameraBinder cameraBinder) {
        // Throws if called off the main thread.
        com.bumptech.glide.util.Util.assertMainThread();
        cameraBinder.setMode(0);
        CameraRepository repository = cameraBinder.repository;
        // unbind all use cases from every camera bound so far
        synchronized (repository.lock) {
            for (CameraKey cameraKey : (Set<CameraKey>) ((Map) repository.cameras).keySet()) {
                BoundCamera boundCamera = (BoundCamera) ((Map) repository.cameras).get(cameraKey);
                synchronized (boundCamera.lock) {
                    UseCaseAdapter useCaseAdapter = boundCamera.useCaseAdapter;
                    ArrayList useCases = (ArrayList) useCaseAdapter.getUseCases();
                    synchronized (useCaseAdapter.lock) {
                        // The adapter's own use cases are subtracted from the app set and the rest
                        // is applied. Example: app set {preview, capture} with both returned by
                        // getUseCases leaves an empty set, so the camera ends up with nothing
                        // bound.
                        LinkedHashSet remainingUseCases = new LinkedHashSet(useCaseAdapter.appUseCases);
                        remainingUseCases.removeAll(useCases);
                        useCaseAdapter.updateUseCases(remainingUseCases, false);
                    }
                }

                // The owner is read under the camera lock but unregistered after it is released,
                // still inside the repository lock.
                LifecycleOwner owner;
                synchronized (boundCamera.lock) {
                    owner = boundCamera.owner;
                }
                repository.unregisterOwner(owner);
            }
        }

        // Each config is built into a settings object and validated before its use case is
        // created; builder code 1 is preview and 0 is analysis.
        ConfigBuilder previewConfig = new ConfigBuilder(1);
        PreviewSettings previewSettings = new PreviewSettings(SettingsBundle.from(previewConfig.mutableConfig));
        SettingKeys.validate(previewSettings);
        PreviewCase preview = new PreviewCase(previewSettings);

        SelectorBuilder selectorBuilder = new SelectorBuilder(9);
        selectorBuilder.addLensFacing(lensFacing);
        // The lens selector is built from the filters, which hold the current lensFacing.
        LensSelector lensSelector = new LensSelector((LinkedHashSet) selectorBuilder.filters);

        ConfigBuilder analysisConfig = new ConfigBuilder(0);
        AnalysisSettings analysisSettings = new AnalysisSettings(SettingsBundle.from(analysisConfig.mutableConfig));
        SettingKeys.validate(analysisSettings);
        AnalysisCase analysis = new AnalysisCase(analysisSettings);

        CaptureBuilder captureBuilder = new CaptureBuilder(2);

        Display display = this.getWindowManager().getDefaultDisplay();
        int r = display.getRotation();
        // Capture is given the display's current rotation, one of the four Surface rotation
        // constants.
        captureBuilder.config.insertOption(SettingKeys.TARGET_ROTATION, r);

        CaptureCase capture = captureBuilder.build();
        // The surface provider is attached before binding so preview frames are drawn into
        // previewView.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        cameraBinder.bindToLifecycle(this, lensSelector, preview, analysis, capture);
        ImageView captureButton = findViewById(R.id.imgCapture);
        // The capture listener is set again on every bind, so it always holds the capture case
        // bound most recently.
        captureButton.setOnClickListener(new EditorSaveClickListener(EditorPage.this, capture));
    }


    @Override
    public final void onResume() {

        //Ad
        AdRequestWrapper adRequest = new AdRequestWrapper(new AdRequestBuilder());
        PreparedAd.load(this, getString(R.string.full_id),
                adRequest, new ResultCallbackAdapter(this, 0));
        super.onResume();
    }

    /**
     * Creates the provider init future at most once per CameraBinder, under its lock, and caches
     * it so later calls reuse it. The transform runs on the default executor, and the runnable
     * runs on the main thread after that step finishes; if the cached future is already done, the
     * transform runs right away.
     */
    public final void startCamera() {
        CameraBinder cameraBinder = CameraBinder.INSTANCE;
        ListenableFuture initFuture;
        synchronized (cameraBinder.lock) {
            initFuture = cameraBinder.initFuture;
            if (initFuture == null) {
                CameraConfigProvider configProvider = new CameraConfigProvider(this);
                initFuture = FutureAdapter.getFuture(new ProviderInitializer(cameraBinder, 5, configProvider));
                cameraBinder.initFuture = initFuture;
            }
        }

        loadTask = Futures.transform(
                initFuture,
                new NativeAdCallback(13, EditorPage.this), ExecutorUtil.defaultExecutor());
        loadTask.addListener(
                new ProviderReadyRunnable(23, EditorPage.this),
                ContextCompat.getMainExecutor(EditorPage.this));
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * For each text sticker child, hides the keyboard, ends editing and puts the placeholder back
     * into an empty sticker; it always closes the text panel and resets its icon, even when there
     * are no text stickers.
     */
    public final void finishTextEditing() {
        for (int i = 0; i < editorLayout.getChildCount(); i++) {
            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                View view = this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The child is found again by its id, so every text sticker needs an id that is
                // unique in the view tree.
                TextStickerView textSticker = findViewById(editorLayout.getChildAt(i).getId());
                textSticker.finishEditing();
                if (textSticker.textView.getText().toString().isEmpty()) {
                    textSticker.setstring("Double Tap To Edit Text");
                }
            }
        }
        addTextLayout.setVisibility(View.GONE);
        addTextButton.setImageResource(R.drawable.img_suit_opt9_unpresed);
    }

    /**
     * Reads the stored orientation in degrees for a content URI; it returns -1 for a null cursor,
     * a count other than one row, a failed move, or any exception.
     */
    public final int getImageOrientation(Context context, Uri imageUri) {

        // try-with-resources closes the cursor on every return path.
        try (Cursor cursor = context
                .getContentResolver()
                .query(
                        imageUri,
                        new String[]{MediaStore.Images.ImageColumns.ORIENTATION},
                        null,
                        null,
                        null)) {

            if (cursor == null
                    || cursor.getCount() != 1) {
                return -1;
            }

            if (!cursor.moveToFirst()) {
                return -1;
            }
            // Column 0 is the only column requested in the projection.
            int orientation = cursor.getInt(0);
            return orientation;
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Removes every text sticker still showing the exact placeholder text; real text is kept.
     */
    public final void removeEmptyTextViews() {
        for (int i = 0; i < editorLayout.getChildCount(); i++) {
            if (editorLayout.getChildAt(i) instanceof TextStickerView) {
                TextStickerView textSticker = findViewById(editorLayout.getChildAt(i).getId());
                if (textSticker.textView.getText().toString().equals("Double Tap To Edit Text")) {
                    // After a removal the indices shift, so a recursive call scans again from the
                    // start. Example: two placeholder stickers, the first is removed and the
                    // recursion removes the second; back here i becomes 1, the child count is 0
                    // and the loop ends.
                    editorLayout.removeView(textSticker);
                    removeEmptyTextViews();
                }
            }
        }
    }


}
