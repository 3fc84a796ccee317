/*
 * Fills its bounds with white as a plain or rounded rectangle, taking the corner radius from the
 * shared EraserBackground; setAlpha and setColorFilter both act on its one paint.
 */
package eraser;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** Fills its bounds, shaped by an EraserBackground, with one plain colour. */
public class EraserDrawable extends Drawable {
    public final EraserBackground background;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraserDrawable(EraserBackground background) {
        this.background = background;
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(Canvas canvas) {
        // Uses the same radius on both axes; a corner of 0 draws a plain rectangle.
        canvas.drawRoundRect(new RectF(getBounds()), background.corner, background.corner, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports translucent because rounded corners leave pixels uncovered and setAlpha can
        // lower the alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
