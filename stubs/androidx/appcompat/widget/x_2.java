/*
 * Stand-in for CameraX's ImageCapture.OutputFileOptions.Builder as read for a file output: b
 * content resolver, c save collection, d content values, e output stream, f metadata (all unset).
 */
package androidx.appcompat.widget;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import camera.PhotoMetadata;

import java.io.File;
import java.io.OutputStream;

public class x_2 {
    public ContentResolver b;
    public Uri c;
    public ContentValues d;
    public OutputStream e;
    public PhotoMetadata f;

    public x_2(File file) {
    }
}
