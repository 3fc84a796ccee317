package com.mitero.shirtwithtiephoto;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * The app as Robolectric runs it in tests: a phone always has its primary shared storage, which
 * Robolectric only provides once an external dir is added (getExternalMediaDirs is empty before).
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir("storage" + System.nanoTime());
        super.onCreate();
    }
}
