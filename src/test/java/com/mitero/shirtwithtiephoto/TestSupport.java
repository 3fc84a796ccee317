package com.mitero.shirtwithtiephoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import net.lingala.zip4j.ZipFile;

import org.robolectric.shadows.ShadowDialog;

import util.AppUtil;

/** Shared test setup: the bundled data unpacked as the home page does it, and waiting helpers. */
public final class TestSupport {
    /** Unpacks assets/data.zip into files/ and points AppUtil.dataDir at files/data. */
    public static File unpackData(Context context) throws Exception {
        File zip = new File(context.getCacheDir(), "data.zip");
        try (InputStream in = context.getAssets().open("data.zip")) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        new ZipFile(zip).extractAll(context.getFilesDir() + "/");
        new AppUtil(context);
        AppUtil.dataDir = new File(context.getFilesDir(), "data");
        return AppUtil.dataDir;
    }

    /** Runs the main looper until the condition holds, letting background threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Presses a button of the latest alert dialog; its listener runs on the main looper. */
    public static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person-like picture: a dark figure on a plain light background. */
    public static Bitmap person(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = height / 4; y < height; y++) {
            for (int x = width / 3; x < width * 2 / 3; x++) {
                bitmap.setPixel(x, y, Color.rgb(120, 60, 30));
            }
        }
        return bitmap;
    }

    public static File writePng(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
