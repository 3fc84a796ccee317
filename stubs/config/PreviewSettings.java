/* Stand-in for CameraX's PreviewConfig. */
package config;

public class PreviewSettings extends SettingsBundle {
    public PreviewSettings(SettingsBundle bundle) {
        super(bundle.options);
    }
}
