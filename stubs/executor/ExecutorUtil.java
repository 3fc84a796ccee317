/* Stand-in for CameraX's CameraXExecutors: the direct executor. */
package executor;

import java.util.concurrent.Executor;

public final class ExecutorUtil {
    public static Executor defaultExecutor() {
        return Runnable::run;
    }
}
