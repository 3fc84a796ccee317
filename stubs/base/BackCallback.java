/* Stand-in for AndroidX's OnBackPressedCallback. */
package base;

public abstract class BackCallback {
    /**
     * A plain field, unlike AndroidX's setEnabled, which notifies the dispatcher.
     */
    public boolean enabled;

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
