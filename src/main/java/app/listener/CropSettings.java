package app.listener;

/**
 * The crop page's freehand state. drawing is 1 while freehand drawing is on, outlineClosed is 1
 * once the drawn outline is closed, startX and startY are the outline's first point. setupImage
 * resets all four.
 */
public final class CropSettings {
    public static int drawing, outlineClosed, startX, startY;
    // The outline view over the photo; its path is the outline in image pixels.
    public static OutlineView outline;
}
