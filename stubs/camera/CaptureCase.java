/*
 * Stand-in for CameraX's ImageCapture use case on a stand-in device: a picture is a plain 640x480
 * frame in the lens's colour (front blue, back orange) with a black block near its left edge, so
 * mirroring and turning show.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import binding.BoundCamera;
import callback.EditorListener;
import config.SettingsBundle;

import java.io.FileOutputStream;
import java.util.concurrent.Executor;

public class CaptureCase implements PhotoCapture {
    public final SettingsBundle settings;
    public BoundCamera camera;

    public CaptureCase(SettingsBundle settings) {
        this.settings = settings;
    }

    @Override
    public void takePhoto(PhotoOutputOptions options, Executor executor, EditorListener callback) {
        executor.execute(() -> {
            try {
                BoundCamera bound = camera;
                if (bound == null || !bound.active || !bound.useCaseAdapter.getUseCases().contains(this)) {
                    throw new IllegalStateException("Not bound to a valid camera");
                }
                Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame);
                canvas.drawColor(bound.lensFacing == 0 ? 0xFF1E64DC : 0xFFF08C00);
                Paint paint = new Paint();
                paint.setColor(0xFF000000);
                canvas.drawRect(20, 20, 180, 460, paint);
                try (FileOutputStream out = new FileOutputStream(options.file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            } catch (Exception e) {
                callback.onError(e);
                return;
            }
            callback.onImageSaved();
        });
    }
}
