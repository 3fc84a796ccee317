/* Stand-in for AndroidX's LifecycleOwner, which the camera binds its use cases to. */
package androidx.lifecycle;

public interface LifecycleOwner {
}
