/* Stand-in for CameraX's LifecycleCameraRepository.Key: a camera per owner and lens. */
package binding;

import androidx.lifecycle.LifecycleOwner;

public record CameraKey(LifecycleOwner owner, int lensFacing) {
}
