/* Stand-in for Guava's FluentFuture: the future a transform returns. */
package chain;

import pending.PendingResult;

public class FutureChain extends PendingResult {
}
