package com.mitero.shirtwithtiephoto.pack;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal strip blending from one colour to the next. A finger on the strip picks the
 * colour under it and reports it to the listener; the chosen colour is marked on the strip.
 */
public class CustomHorizontalSlideColorPicker extends View {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    public OnColorChangedListener listener;
    public int color = Color.WHITE;
    public final Paint paint = new Paint();
    public final Paint markerPaint = new Paint();

    public CustomHorizontalSlideColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setColor(Color.GRAY);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2);
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        listener = onColorChangedListener;
    }

    /** Marks the colour on the strip; the listener is not told. */
    public void setColor(int newColor) {
        color = newColor;
        invalidate();
    }

    /** The strip's colour at x, blended between the two nearest colours of COLORS. */
    public int colorAt(int x) {
        float position = (float) x / Math.max(1, getWidth() - 1) * (COLORS.length - 1);
        int i = Math.min((int) position, COLORS.length - 2);
        float t = position - i;
        int from = COLORS[i];
        int to = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int marker = -1;
        for (int x = 0; x < getWidth(); x++) {
            paint.setColor(colorAt(x));
            canvas.drawRect(x, 0, x + 1, getHeight(), paint);
            if (marker < 0 && colorAt(x) == color) {
                marker = x;
            }
        }
        if (marker >= 0) {
            canvas.drawRect(marker - 3, 1, marker + 3, getHeight() - 1, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = Math.max(0, Math.min(getWidth() - 1, (int) event.getX()));
        color = colorAt(x);
        listener.onColorChanged(color);
        invalidate();
        return true;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
