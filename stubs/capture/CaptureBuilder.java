/* Stand-in for CameraX's ImageCapture.Builder. */
package capture;

import camera.CaptureCase;
import config.SettingKeys;
import config.SettingsBundle;

import java.util.HashMap;

public class CaptureBuilder {
    public final int kind;
    public final SettingsBundle config = new SettingsBundle(new HashMap<>());

    public CaptureBuilder(int kind) {
        this.kind = kind;
    }

    public CaptureCase build() {
        SettingsBundle settings = SettingsBundle.from(config);
        SettingKeys.validate(settings);
        return new CaptureCase(settings);
    }
}
