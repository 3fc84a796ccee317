/*
 * Keeps an unchanged original and an editable copy, with a Canvas over the copy that receives
 * every stroke. Drawing combines two matrices: fitMatrix fits the bitmap to the container, and
 * matrix holds the user's pan and zoom. In brush mode, touches go back through both inverses to
 * bitmap pixels. Each stroke is stored as a path with its own paint copy; undo replays the strokes
 * from the original, and redo draws one stroke again. Whether a stroke erases or repairs depends
 * on paint's xfermode and shader.
 */
package eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Shows bitmap fitted and centred in its container. With the toggle off, one finger moves and two
 * fingers zoom the picture through matrix; with it on, a finger draws paint along its path into
 * bitmap, touchOffset px above the finger. Each stroke is kept for undo and redo.
 */
public class EraserView extends View {
    public Bitmap bitmap;
    public final FrameLayout container;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius in screen px; the constructor sets strokePaint's width to twice this value once.
     */
    public float brushRadius = 25.0f;
    public int touchOffset = 0;
    public final Matrix matrix = new Matrix();
    /**
     * moveAndZoom keeps this equal to matrix's inverse; onTouchEvent reads it only once
     * transformed is set.
     */
    public final Matrix inverseMatrix = new Matrix();
    public boolean transformed = false;
    public boolean toggle = false;

    private Bitmap original;
    private Canvas canvas;
    private final Matrix fitMatrix = new Matrix();
    private final Matrix fitInverse = new Matrix();
    /**
     * Strokes in the order they were drawn; redoStrokes is a stack of undone strokes, newest last.
     */
    private final ArrayList<Pair<Path, Paint>> strokes = new ArrayList<>();
    private final ArrayList<Pair<Path, Paint>> redoStrokes = new ArrayList<>();
    private Path path;
    private Paint pathPaint;
    private boolean touching = false;
    private float lastX, lastY, lastSpacing, brushX, brushY;

    public EraserView(Context context, Bitmap bitmap, FrameLayout container) {
        super(context);
        this.container = container;
        // paint starts as the eraser; strokePaint shows the brush and holds its width.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0);
        // CLEAR makes stroked pixels transparent whatever the paint's colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        strokePaint.setColor(0x66FF0000);
        strokePaint.setStrokeWidth(brushRadius * 2.0f);
        setBitmap(bitmap);
    }

    /** Replaces the picture and the original that repair paints back; the strokes start over. */
    public void setBitmap(Bitmap bitmap) {
        original = bitmap;
        // The copy is mutable ARGB_8888, so the Canvas can draw into it and cleared pixels stay
        // transparent; original is left as it is for undo and repair.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(this.bitmap);
        strokes.clear();
        redoStrokes.clear();
        // The shader is non-null only after setRepairMode, so this rebinds repair to the new
        // original.
        if (paint.getShader() != null) {
            paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        fit();
        invalidate();
    }

    public void setToggle(boolean toggle) {
        this.toggle = toggle;
    }

    /** Strokes paint the original's pixels back. */
    public void setRepairMode() {
        toggle = true;
        // With a shader, the paint colour only supplies the alpha, so opaque black lets the
        // original show at full strength. SRC then replaces the pixels under the stroke with the
        // original's pixels at the same positions.
        paint.setColor(Color.BLACK);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            redoStrokes.add(strokes.remove(strokes.size() - 1));
            // Clears the copy to transparent, redraws the original, then replays the remaining
            // strokes in order, which rebuilds the state from before the undone stroke.
            bitmap.eraseColor(0);
            canvas.drawBitmap(original, 0.0f, 0.0f, null);
            for (Pair<Path, Paint> stroke : strokes) {
                canvas.drawPath(stroke.first, stroke.second);
            }
            invalidate();
        }
    }

    public void redo() {
        if (!redoStrokes.isEmpty()) {
            Pair<Path, Paint> stroke = redoStrokes.remove(redoStrokes.size() - 1);
            strokes.add(stroke);
            // The redone stroke was the newest when it was undone, so drawing it on top reproduces
            // it without a full replay.
            canvas.drawPath(stroke.first, stroke.second);
            invalidate();
        }
    }

    private void fit() {
        // CENTER keeps the aspect ratio. Example: a 1000x500 bitmap in a 500x500 container scales
        // by 0.5 to 500x250 and moves down 125. The size is the container's, not this view's.
        fitMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, container.getWidth(), container.getHeight()), Matrix.ScaleToFit.CENTER);
        fitMatrix.invert(fitInverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Refits whenever this view's size changes.
        fit();
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        viewCanvas.save();
        // The user matrix is concatenated first, so a bitmap point goes through fitMatrix and then
        // matrix.
        viewCanvas.concat(matrix);
        viewCanvas.drawBitmap(bitmap, fitMatrix, null);
        viewCanvas.restore();
        if (toggle && touching) {
            // The brush circle is drawn in screen coordinates, outside both matrices, at the
            // offset point.
            viewCanvas.drawCircle(brushX, brushY, brushRadius, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!toggle) {
            moveAndZoom(event);
            return true;
        }
        brushX = event.getX();
        // The offset lets the user see the spot being painted above the finger.
        brushY = event.getY() - touchOffset;
        // Screen point -> picture before the user's move/zoom -> bitmap pixel.
        float[] point = {brushX, brushY};
        float width = strokePaint.getStrokeWidth();
        if (transformed) {
            inverseMatrix.mapPoints(point);
            // mapRadius converts the width between spaces. Example: a 50 px width at 2x user zoom
            // becomes 25, and with a fit scale of 0.5 the line below gives 50 bitmap px.
            width = inverseMatrix.mapRadius(width);
        }
        fitInverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                path = new Path();
                path.moveTo(point[0], point[1]);
                // The copy means later mode changes to paint never alter recorded strokes.
                pathPaint = new Paint(paint);
                pathPaint.setStrokeWidth(fitInverse.mapRadius(width));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // A new stroke clears redo because the undone strokes belonged to a different
                // history.
                strokes.add(new Pair<>(path, pathPaint));
                redoStrokes.clear();
                invalidate();
                return true;
        }
        // Down and move events reach here; on a down the segment goes to the same point and leaves
        // a dot. The whole path is redrawn into the bitmap on each event.
        path.lineTo(point[0], point[1]);
        canvas.drawPath(path, pathPaint);
        invalidate();
        return true;
    }

    private void moveAndZoom(MotionEvent event) {
        int count = event.getPointerCount();
        float x = event.getX(0), y = event.getY(0), spacing = 0.0f;
        if (count > 1) {
            // Uses only the first two pointers: their spacing drives zoom and their midpoint is
            // both the pivot and the pan point.
            spacing = (float) Math.hypot(event.getX(1) - x, event.getY(1) - y);
            x = (x + event.getX(1)) / 2.0f;
            y = (y + event.getY(1)) / 2.0f;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on moving the picture.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                // Taking the remaining finger as the last point stops the picture from jumping
                // when a two-finger gesture becomes one.
                x = event.getX(stay);
                y = event.getY(stay);
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.postTranslate(x - lastX, y - lastY);
                // The lastSpacing check avoids dividing by zero. Example: spacing growing from 100
                // to 200 doubles the picture about the midpoint.
                if (count > 1 && lastSpacing > 0.0f) {
                    matrix.postScale(spacing / lastSpacing, spacing / lastSpacing, x, y);
                }
                transformed = true;
                // Refreshed on every move so onTouchEvent maps brush points through the current
                // pan and zoom.
                matrix.invert(inverseMatrix);
                invalidate();
                break;
        }
        // Recorded on every event, including downs, so the next move measures from there.
        lastX = x;
        lastY = y;
        lastSpacing = spacing;
    }
}
