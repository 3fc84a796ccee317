package eraser;

/**
 * The shape of a plain bar background: corner is the corner radius in px (0 gives a plain
 * rectangle).
 */
public class EraserBackground {
    public final int corner;

    public EraserBackground(int corner) {
        this.corner = corner;
    }
}
