/* Stand-in for CameraX's ImageCapture as its callers take a picture with it. */
package camera;

import callback.EditorListener;

import java.util.concurrent.Executor;

public interface PhotoCapture {
    void takePhoto(PhotoOutputOptions options, Executor executor, EditorListener callback);
}
