package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mitero.shirtwithtiephoto.R;

import java.io.File;

/**
 * Shared app state: the preferences and their editor, the unpacked data folder and the chosen suit,
 * plus small bitmap and screen helpers.
 */
public final class AppUtil {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static File dataDir;
    public static int selectedSuit;
    public static String tempPath;

    public AppUtil(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = preferences.edit();
        tempPath = context.getFilesDir() + "/" + context.getString(R.string.app_name) + "/.temp/photo.jpg";
    }

    /** The camera file name that was stored under setCamFileName. */
    public static String getTimestamp() {
        return preferences.getString("setCamFileName", "");
    }

    /** The editor's camera capture file. */
    public static String getTempPath() {
        return tempPath;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Scales the bitmap to fit inside width x height, keeping its aspect ratio. */
    public static Bitmap scaleToFit(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Ads are shown only while a network is connected. */
    public static boolean isAdEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
