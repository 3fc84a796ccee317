/* Stand-in for CameraX's LifecycleCameraRepository.Key: a camera per owner and lens. */
package binding;

import androidx.lifecycle.s_2;

public record CameraKey(s_2 owner, int lensFacing) {
}
