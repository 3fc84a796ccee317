/* Stand-in for CameraX's ImageCapture.OutputFileOptions; only the file output is stood in for. */
package camera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;
import java.io.OutputStream;

public class PhotoOutputOptions {
    public final File file;

    public PhotoOutputOptions(File file, ContentResolver contentResolver, Uri saveCollection,
            ContentValues contentValues, OutputStream outputStream, PhotoMetadata metadata) {
        this.file = file;
    }

    /** Stand-in for OutputFileOptions.Builder as read for a file output: all but the file unset. */
    public static class Builder {
        public ContentResolver contentResolver;
        public Uri saveCollection;
        public ContentValues contentValues;
        public OutputStream outputStream;
        public PhotoMetadata metadata;

        public Builder(File file) {
        }
    }
}
