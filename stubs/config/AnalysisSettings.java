/* Stand-in for CameraX's ImageAnalysisConfig. */
package config;

public class AnalysisSettings extends SettingsBundle {
    public AnalysisSettings(SettingsBundle bundle) {
        super(bundle.options);
    }
}
