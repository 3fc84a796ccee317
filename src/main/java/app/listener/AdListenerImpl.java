package app.listener;

/**
 * The native ad's listener on the home page. No events reach it while the ads stand-in serves no
 * ads.
 */
public final class AdListenerImpl {
}
