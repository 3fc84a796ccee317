/* Stand-in for the ads SDK's AdError given when a full-screen ad fails to show. */
package adshow;

public class ShowFailure {
}
