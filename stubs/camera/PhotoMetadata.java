/* Stand-in for CameraX's ImageCapture.Metadata. */
package camera;

public class PhotoMetadata {
}
