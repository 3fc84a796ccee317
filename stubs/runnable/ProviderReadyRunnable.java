/* Stand-in for the camera provider's ready listener (mode 23): binds the editor's camera. */
package runnable;

import binding.CameraBinder;

import com.google.common.util.concurrent.Futures;

import com.mitero.shirtwithtiephoto.page.EditorPage;

public class ProviderReadyRunnable implements Runnable {
    public final int mode;
    public final EditorPage page;

    public ProviderReadyRunnable(int mode, EditorPage page) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public void run() {
        page.bindCamera((CameraBinder) Futures.getUnchecked(page.loadTask));
    }
}
