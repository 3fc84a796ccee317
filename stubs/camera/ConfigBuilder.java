/* Stand-in for the builders of CameraX's Preview (kind 1) and ImageAnalysis (kind 0) configs. */
package camera;

import config.SettingsBundle;

import java.util.HashMap;

public class ConfigBuilder {
    public final int kind;
    public final SettingsBundle mutableConfig = new SettingsBundle(new HashMap<>());

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
