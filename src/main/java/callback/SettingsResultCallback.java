package callback;

import result.ActivityResultCallback;

/**
 * Mode 20: the home page's return from the app settings. Nothing is to be done: the next tap on a
 * home button asks for the permissions again.
 */
public final class SettingsResultCallback implements ActivityResultCallback {
    public final int mode;

    public SettingsResultCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
