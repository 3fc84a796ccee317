/*
 * Serves as the home page. Its buttons request camera permission through PermissionHelper (on API
 * 33 and later, notification permission too), and a popup menu offers share, rate and policy
 * items. When ads are enabled, a native ad is loaded for the bottom area. While the
 * "setAllAssetsSave" preference is false, onCreate shows a blocking dialog and runs DataLoadTask
 * on a worker thread with a main-looper Handler. copyStreamToFile and extractDataZip turn the
 * bundled data.zip asset into files under the app's files directory, and permission results from
 * the system are forwarded to PermissionHelper.
 */
package com.mitero.shirtwithtiephoto.page;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.listener.AdListenerImpl;
import app.listener.MainPageMenuListener;
import app.listener.MoreMenuListener;
import app.listener.PermissionCallback;
import app.listener.SettingsDialogClickListener;

import b1.PermissionChecker;
import b1.PermissionCheckerApi;
import b1.PermissionCheckerCompat;

import com.mitero.shirtwithtiephoto.R;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.jd1;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.zp;

import result.ResultLauncher;

import base.BaseActivity;

import util.AppUtil;

import h5.NativeAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.PermissionHelper;

import task.DataLoadTask;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.exception.ZipException;

import callback.SettingsResultCallback;
import callback.NativeAdCallback;

import s4.AdRequestBuilder;
import s4.AdRequestWrapper;
import s4.NativeAdBuilder;
import s4.NativeAdLoader;

import u.NativeAdOptionsBuilder;

import y4.AdListenerWrapper;
import y4.NativeAdDelegate;
import y4.NativeAdOptions;

import callback.LifecycleHelper;

public class MainPage extends BaseActivity implements View.OnClickListener {

    public ImageView moreButton, selectSuitButton, myCreationButton;
    public LinearLayout bottomAdLayout;
    /**
     * Static flags shared with other classes; they outlive any one instance for as long as the
     * process lives.
     */
    public static boolean isDataLoaded = false, isPermissionDialogShown = false;
    public ProgressDialog loadingDialog;
    public NativeAd nativeAd;
    /**
     * Registered when the instance is constructed, because field initializers run before onCreate.
     */
    public final ResultLauncher permissionLauncher = registerForResult(new SettingsResultCallback(20), new contract.StartActivityContract());

    public final LifecycleHelper lifecycleHelper = new LifecycleHelper(this, true, 5);

    /**
     * Deletes the children before the directory itself, because File.delete fails on a directory
     * that isn't empty; a plain file skips the loop and is deleted directly. A failed delete is
     * not reported.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            for (File file2 : listFiles) {
                deleteRecursively(file2);
            }
        }
        file.delete();
    }

    /**
     * Below API 33 the notification permission skips the checks and yields false; otherwise the
     * check is chosen by API level: 32 and above, exactly 31, or lower. A true result shows a
     * toast; a false one shows a dialog that can't be cancelled, with SettingsDialogClickListener
     * mode 1 on Open settings and mode 0 on Later.
     */
    public final void requestPermission(String permission) {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean isDenied = sdkVersion < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission) ?
                false : (sdkVersion >= 32 ?
                PermissionCheckerCompat.a(this, permission) : sdkVersion == 31 ?
                PermissionCheckerApi.b(this, permission) :
                PermissionChecker.c(this, permission));
        if (isDenied) {
            Toast.makeText(this, "Please allow the permission", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DimAlertDialog);
            AlertController.AlertParams params = builder.P;
            params.mMessage = "Please allow the permission or you can't use this application";
            SettingsDialogClickListener settingsClickListener = new SettingsDialogClickListener(this, 1);
            params.mPositiveButtonText = "Open settings";
            params.mPositiveButtonListener = settingsClickListener;
            SettingsDialogClickListener cancelClickListener = new SettingsDialogClickListener(this, 0);
            params.mNegativeButtonText = "Later";
            params.mNegativeButtonListener = cancelClickListener;
            Dialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Copies the stream into files/data.zip in 1 KB chunks, overwriting any earlier copy;
     * try-with-resources closes both streams. Returns the file, or logs the error and returns null
     * when a read or write fails.
     */
    public final File copyStreamToFile(InputStream inputStream) {
        try {
            File file = new File(getFilesDir() + "/data.zip");
            try (inputStream; OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int length = inputStream.read(buffer);
                    // For a non-empty buffer, read returns at least one byte or -1, so the loop
                    // ends only at end of stream.
                    if (length <= 0) {
                        break;
                    }
                    output.write(buffer, 0, length);
                }
            }
            return file;
        } catch (IOException e) {
            Log.e("error", e.getMessage());
            return null;
        }
    }

    public final void showMoreMenu() {
        PopupMenu popup = new PopupMenu(this, moreButton);
        popup.getMenu().add("Share App");
        popup.getMenu().add("Rate App");
        popup.getMenu().add("Privacy Policy");
        popup.setOnMenuItemClickListener(new MainPageMenuListener(this));
        popup.show();
    }

    /**
     * Opens the bundled data.zip asset, copies it into internal storage and extracts every entry
     * into the files directory; zip and I/O errors are logged, not thrown, so the caller sees no
     * failure.
     */
    public final void extractDataZip() {
        AssetManager assetManager = getAssets();
        try {
            File extractedZip = copyStreamToFile(assetManager.open("data.zip"));
            try {
                ZipFile zipFile = new ZipFile(extractedZip);
                zipFile.extractAll(getFilesDir() + "/");

            } catch (ZipException e) {
                Log.e("error", e.getMessage());
            }
        } catch (IOException e) {
            Log.e("error", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgMore) {
            showMoreMenu();
        } else if (v.getId() == R.id.selectSuitBtn) {
            // On API 33 and later the notification permission is requested along with the camera;
            // each button and API branch passes a different PermissionCallback mode, from 0 to 3.
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionHelper.request(this, new String[]{"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, new PermissionCallback(this, 0));
            } else {
                PermissionHelper.request(this, new String[]{"android.permission.CAMERA"}, new PermissionCallback(this, 1));
            }
        } else if (v.getId() == R.id.myCreationBtn) {
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionHelper.request(this, new String[]{"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, new PermissionCallback(this, 2));
            } else {
                PermissionHelper.request(this, new String[]{"android.permission.CAMERA"}, new PermissionCallback(this, 3));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        new AppUtil(this);

        bottomAdLayout = findViewById(R.id.bottomads);
        if (AppUtil.isAdEnabled(this)) {
            bottomAdLayout.setVisibility(View.VISIBLE);

            // Each configuration step catches RemoteException and logs it, so a failed step does
            // not stop the ad request from being sent.
            NativeAdBuilder builder = new NativeAdBuilder(this, getString(R.string.native_id));
            NativeAdDelegate delegate = builder.b;
            NativeAdCallback nativeAdCallback = new NativeAdCallback(15, this);
            try {
                delegate.E2(new gl(1, nativeAdCallback));
            } catch (RemoteException e) {
                jd1.A("Failed to add google native ad listener", e);
            }
            NativeAdOptionsBuilder optionsBuilder = new NativeAdOptionsBuilder();
            optionsBuilder.a = true;
            NativeAdOptionsBuilder options = new NativeAdOptionsBuilder(optionsBuilder);
            try {
                delegate.a3(new nj(4, false, -1, false, 1, new NativeAdOptions(options), false, 0, 0, false, 0));
            } catch (RemoteException e) {
                jd1.A("Failed to specify native ad options", e);
            }
            AdListenerImpl adListener = new AdListenerImpl();
            try {
                delegate.g3(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                jd1.A("Failed to set AdListener.", e);
            }

            NativeAdLoader adLoader = builder.a();
            AdRequestBuilder adRequest = new AdRequestBuilder();
            adLoader.a(new AdRequestWrapper(adRequest));
        } else {
            bottomAdLayout.setVisibility(View.GONE);
        }
        getBackDispatcher().addCallback(lifecycleHelper);

        View statusBarView = findViewById(R.id.statusimg1);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Sizes the spacer view to the platform status bar height, or to 24 dp if that resource is
        // missing; at density 2.75 that is ceil(66.0) = 66 px.
        layoutParams.height = resourceId > 0 ?
                resources.getDimensionPixelSize(resourceId) : (int) Math.ceil(24 * resources.getDisplayMetrics().density);

        moreButton = findViewById(R.id.imgMore);
        selectSuitButton = findViewById(R.id.selectSuitBtn);
        myCreationButton = findViewById(R.id.myCreationBtn);

        selectSuitButton.setOnClickListener(this);
        myCreationButton.setOnClickListener(this);

        Objects.toString(getExternalMediaDirs()[0]);
        getResources().getString(R.string.app_name);
        // Runs only while the preference flag is unset; the blocking dialog appears first, and
        // DataLoadTask gets a main-looper Handler for reaching the UI thread. Calling shutdown
        // after execute still lets the queued task run to completion.
        if (!AppUtil.preferences.getBoolean("setAllAssetsSave", false)) {
            loadingDialog = new ProgressDialog(this, R.style.DimAlertDialog);
            loadingDialog.setMessage("Loading data...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            ExecutorService loader = Executors.newSingleThreadExecutor();
            loader.execute(new DataLoadTask(this, 9,new Handler(Looper.getMainLooper())));
            loader.shutdown();
        }

        moreButton.setOnClickListener(new MoreMenuListener(this));
    }

    @Override
    public final void onDestroy() {
        NativeAd ad = nativeAd;
        // Only a stored ad gets this call; a RemoteException is logged, and super.onDestroy still
        // runs.
        if (ad != null) {
          zp adImpl =(zp)ad;
            try {
                adImpl.a.w();
            } catch (RemoteException e) {
                jd1.x("", e);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's result on to PermissionHelper, which onClick used to start the
        // permission requests.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
