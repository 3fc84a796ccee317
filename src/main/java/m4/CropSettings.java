package m4;

import app.listener.EraserInitializer;

/**
 * The crop page's freehand state. d is 1 while freehand drawing is on, e is 1 once the drawn
 * outline is closed, f and g are the outline's first point. setupImage resets all four.
 */
public final class CropSettings {
    public static int d, e, f, g;
    // The outline view over the photo; its path is the outline in image pixels.
    public static EraserInitializer outline;
}
