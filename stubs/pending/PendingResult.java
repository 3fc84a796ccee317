/* Stand-in for a listenable future (Guava's ListenableFuture as CameraX returns it). */
package pending;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PendingResult {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;

    /** Completes the future and runs the listeners added so far. */
    public void set(Object value) {
        ArrayList<Runnable> waiting;
        synchronized (this) {
            this.value = value;
            done = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
    }

    /** The value once completed. */
    public synchronized Object get() {
        return value;
    }

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }
}
