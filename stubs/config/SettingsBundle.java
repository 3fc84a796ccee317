/* Stand-in for CameraX's OptionsBundle / MutableOptionsBundle: use-case options by key. */
package config;

import java.util.HashMap;

public class SettingsBundle {
    public final HashMap<String, Object> options;

    public SettingsBundle(HashMap<String, Object> options) {
        this.options = options;
    }

    /** An unchanging copy of the options set so far. */
    public static SettingsBundle from(SettingsBundle config) {
        return new SettingsBundle(new HashMap<>(config.options));
    }

    public void insertOption(String key, Object value) {
        options.put(key, value);
    }
}
