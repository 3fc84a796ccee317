/*
 * Stand-in for CameraX's provider initialization (mode 5): the stand-in device needs no start-up,
 * so the future completes with the binder, now initialized from the config provider.
 */
package callback;

import binding.CameraBinder;
import camera.CameraConfigProvider;
import com.google.common.util.concurrent.SettableFuture;

public class ProviderInitializer {
    public final CameraBinder binder;
    public final int mode;
    public final CameraConfigProvider configProvider;

    public ProviderInitializer(CameraBinder binder, int mode, CameraConfigProvider configProvider) {
        this.binder = binder;
        this.mode = mode;
        this.configProvider = configProvider;
    }

    public void attachCompleter(SettableFuture completer) {
        completer.set(binder);
    }
}
