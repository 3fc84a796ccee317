/* Stand-in for CameraX's ImageOutputConfig: its option keys and config check. */
package config;

public final class SettingKeys {
    public static final String TARGET_ROTATION = "imageOutput.targetRotation";

    /** A target rotation, when set, must be one of the four Surface rotations. */
    public static void validate(SettingsBundle settings) {
        Object rotation = settings.options.get(TARGET_ROTATION);
        if (rotation != null && ((Integer) rotation < 0 || (Integer) rotation > 3)) {
            throw new IllegalArgumentException("Invalid target rotation " + rotation);
        }
    }
}
