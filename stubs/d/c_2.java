/* Stand-in for AndroidX's ActivityResultCallback: b receives the result (a d.b_2). */
package d;

public interface c_2 {
    void b(Object result);
}
