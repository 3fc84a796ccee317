/*
 * Keeps two parallel lists, sticker bitmaps and their matrices, draws them in list order, and
 * tracks the selected index in current. On each down, onTouchEvent decides whether the finger hit
 * a corner icon of the selected sticker or a sticker body. Icon touches are forwarded to the
 * icon's event, which calls back into removeCurrentSticker or zoomAndRotate. Body touches drag the
 * sticker by the finger's movement. zoomAndRotate depends on the centre, start matrix, distance
 * and angle that the icon's down event records first.
 */
package com.mitero.shirtwithtiephoto.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import callback.EditorListener;
import stickericon.StickerIcon;

/**
 * Holds the bitmap stickers of the editor, each placed by its own matrix. The selected sticker
 * shows a border and the corner icons; a finger drags it, and touches on an icon go to the icon's
 * event. Touches that hit no sticker pass on to the views below.
 */
public class StickerView extends View {
    public boolean showIcons;
    public boolean showBorder;
    public EditorListener stickerListener;
    /**
     * In onTouchEvent, when several icon circles contain the touch, the last icon in this list
     * wins.
     */
    public List<StickerIcon> icons = new ArrayList<>();
    /**
     * Index i of stickers pairs with index i of matrices; addSticker and removeCurrentSticker
     * change both lists together so they stay aligned.
     */
    public final ArrayList<Bitmap> stickers = new ArrayList<>();
    public final ArrayList<Matrix> matrices = new ArrayList<>();
    /**
     * Index of the selected sticker, or -1 for none; onDraw draws no border or icons at -1.
     */
    public int current = -1;
    public StickerIcon activeIcon;
    /**
     * Copy of the selected sticker's matrix taken at the down on an icon; zoomAndRotate rebuilds
     * from it on every move.
     */
    public final Matrix startMatrix = new Matrix();
    /**
     * Centre of the selected sticker in view coordinates, measured at the icon down and used as
     * the pivot for scaling and turning.
     */
    public float centerX;
    public float centerY;
    public float startDistance;
    public float startAngle;
    public float lastX;
    public float lastY;
    /**
     * Icon hit radius and half the side of the square each icon is drawn in: 14 dp converted to
     * px.
     */
    public final float iconRadius;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 14 * getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIcons(List icons) {
        this.icons = icons;
        invalidate();
    }

    /** Adds the sticker centred, half the view's shorter side at its longer side, and selects it. */
    public void addSticker(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // For a 1000x800 view and a 1600x800 bitmap: 800 / 2 / 1600 gives 0.25, so the sticker is
        // drawn 400x200.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.postScale(scale, scale);
        // The translation uses the scaled size, so the 400x200 sticker lands at (300, 300),
        // centred in the 1000x800 view.
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        stickers.add(bitmap);
        matrices.add(matrix);
        // The new sticker is last in both lists, so it draws on top and becomes the selection.
        current = stickers.size() - 1;
        showIcons = true;
        showBorder = true;
        invalidate();
    }

    public void clearSelection() {
        showIcons = false;
        showBorder = false;
        invalidate();
    }

    public void removeCurrentSticker() {
        // Removing at the same index in both lists keeps them paired; every later sticker shifts
        // down one index.
        stickers.remove(current);
        matrices.remove(current);
        current = -1;
        invalidate();
    }

    /** Mirrors the selected sticker in place. */
    public void flipCurrentSticker() {
        Bitmap bitmap = stickers.get(current);
        // preScale works in bitmap coordinates about the bitmap's centre line, so the sticker
        // mirrors about its own vertical axis whatever its current rotation.
        matrices.get(current).preScale(-1, 1, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        invalidate();
    }

    /** Scales and turns the selected sticker about its centre as the finger moves from where it went down. */
    public void zoomAndRotate(MotionEvent event) {
        Matrix matrix = matrices.get(current);
        // Resetting to startMatrix makes scale and angle relative to the down, not compounded per
        // move. Example: 100 px from the centre at down and 150 px now gives scale 1.5; an angle
        // that went from 30 to 75 degrees turns the sticker 45 degrees.
        matrix.set(startMatrix);
        float scale = distance(event.getX(), event.getY()) / startDistance;
        matrix.postScale(scale, scale, centerX, centerY);
        matrix.postRotate(angle(event.getX(), event.getY()) - startAngle, centerX, centerY);
        invalidate();
    }

    /** The sticker's corner (0 top left, 1 top right, 2 bottom left, 3 bottom right) on the view. */
    public float[] cornerPoint(int index, int corner) {
        Bitmap bitmap = stickers.get(index);
        // Even corners take x 0 and odd corners x width; corners below 2 take y 0, the rest y
        // height. Corner 3 is (width, height).
        float[] point = {corner % 2 == 0 ? 0 : bitmap.getWidth(), corner < 2 ? 0 : bitmap.getHeight()};
        // Maps the corner from bitmap pixels into view coordinates through the sticker's matrix.
        matrices.get(index).mapPoints(point);
        return point;
    }

    public float distance(float x, float y) {
        return (float) Math.hypot(x - centerX, y - centerY);
    }

    public float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with no icon, so an old icon never receives a new gesture's
                // events.
                activeIcon = null;
                if (showIcons && current >= 0) {
                    for (StickerIcon icon : icons) {
                        float[] point = cornerPoint(current, icon.corner);
                        // The loop does not stop at a hit, so overlapping icon circles resolve to
                        // the later icon.
                        if (Math.hypot(x - point[0], y - point[1]) <= iconRadius) {
                            activeIcon = icon;
                        }
                    }
                }
                if (activeIcon == null) {
                    // A down that misses every icon reselects by hit-testing the sticker bodies.
                    current = stickerAt(x, y);
                    if (current < 0) {
                        clearSelection();
                        // Returning false on a down means the view gets none of the gesture's
                        // later events, so they go to the views beneath.
                        return false;
                    }
                    showIcons = true;
                    showBorder = true;
                    stickerListener.onStickerTouched();
                    invalidate();
                } else {
                    Bitmap bitmap = stickers.get(current);
                    // The bitmap's centre in bitmap pixels, mapped next into view coordinates.
                    float[] center = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrices.get(current).mapPoints(center);
                    centerX = center[0];
                    centerY = center[1];
                    // All start values are set before the icon's event runs, so its later moves
                    // measure from this down.
                    startMatrix.set(matrices.get(current));
                    startDistance = distance(x, y);
                    startAngle = angle(x, y);
                    activeIcon.event.onTouch(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    activeIcon.event.onTouch(this, event);
                } else if (current >= 0) {
                    // Drags by the change since the previous event; lastX and lastY are set at the
                    // end of every event, including the down.
                    matrices.get(current).postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null) {
                    activeIcon.event.onTouch(this, event);
                    activeIcon = null;
                }
                break;
        }
        // Recorded after every action, so each move delta spans only one event.
        lastX = x;
        lastY = y;
        return true;
    }

    /** The topmost sticker under the point, or -1. */
    public int stickerAt(float x, float y) {
        // Searches from the end because onDraw paints in list order, so higher indices lie on top.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Matrix inverse = new Matrix();
            // The inverse maps the view point into bitmap pixels, so a rotated or flipped sticker
            // is tested against its own outline. Example: with scale 2 and translate (100, 100),
            // the point (300, 200) maps to (100, 50).
            matrices.get(i).invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            // Edges count as inside.
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= stickers.get(i).getWidth() && point[1] <= stickers.get(i).getHeight()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn in list order, so the last sticker appears on top.
        for (int i = 0; i < stickers.size(); i++) {
            canvas.drawBitmap(stickers.get(i), matrices.get(i), bitmapPaint);
        }
        if (current < 0) {
            return;
        }
        if (showBorder) {
            // Corners taken in the order 0, 1, 3, 2 walk the perimeter. drawLines takes four
            // floats per segment, and the four segments close back at a.
            float[] a = cornerPoint(current, 0);
            float[] b = cornerPoint(current, 1);
            float[] c = cornerPoint(current, 3);
            float[] d = cornerPoint(current, 2);
            canvas.drawLines(new float[]{a[0], a[1], b[0], b[1], b[0], b[1], c[0], c[1], c[0], c[1], d[0], d[1], d[0], d[1], a[0], a[1]}, borderPaint);
        }
        if (showIcons) {
            for (StickerIcon icon : icons) {
                float[] point = cornerPoint(current, icon.corner);
                // Each icon fills a square of side 2 * iconRadius centred on its corner; the int
                // casts truncate.
                icon.drawable.setBounds((int) (point[0] - iconRadius), (int) (point[1] - iconRadius), (int) (point[0] + iconRadius), (int) (point[1] + iconRadius));
                icon.drawable.draw(canvas);
            }
        }
    }
}
