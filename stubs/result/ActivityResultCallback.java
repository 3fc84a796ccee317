/* Stand-in for AndroidX's ActivityResultCallback: onActivityResult receives the ActivityResult. */
package result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
