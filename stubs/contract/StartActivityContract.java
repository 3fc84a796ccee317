/* Stand-in for AndroidX's ActivityResultContracts.StartActivityForResult. */
package contract;

public class StartActivityContract {
}
