package app.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.mitero.shirtwithtiephoto.page.CropPage;

/**
 * The freehand outline view, laid over imgHome inside rlHome at the image's size, so its points
 * are image pixels. It takes touches only while CropSettings.drawing is 1; the finger draws the
 * outline, which closes when the finger lifts, and imgZoomDraw shows the area under the finger
 * meanwhile.
 */
public final class OutlineView extends View {
    public final CropPage page;
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OutlineView(Context context, CropPage cropPage) {
        super(context);
        this.page = cropPage;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        paint.setColor(Color.RED);
        // A second setup (after a spin) replaces the previous outline view.
        page.homeLayout.removeView(CropSettings.outline);
        CropSettings.outline = this;
        page.homeLayout.addView(this, new RelativeLayout.LayoutParams(-1, -1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (CropSettings.drawing == 1) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (CropSettings.drawing != 1) {
            return false;
        }
        int x = (int) event.getX(), y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new outline replaces the old one.
                path.reset();
                path.moveTo(x, y);
                CropSettings.outlineClosed = 0;
                CropSettings.startX = x;
                CropSettings.startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(CropSettings.startX, CropSettings.startY);
                path.close();
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                CropSettings.outlineClosed = bounds.width() >= 1.0f && bounds.height() >= 1.0f ? 1 : 0;
                page.zoomDrawImage.setVisibility(View.GONE);
                invalidate();
                return true;
            default:
                return true;
        }
        showZoom(x, y);
        invalidate();
        return true;
    }

    /** A 100 px square of the image around the finger, shown twice as large in imgZoomDraw. */
    private void showZoom(int x, int y) {
        Bitmap source = CropPage.sourceBitmap;
        Bitmap zoom = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(zoom);
        canvas.scale(2.0f, 2.0f);
        canvas.translate(50 - x, 50 - y);
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        canvas.drawPath(path, paint);
        page.zoomDrawImage.setImageBitmap(zoom);
        page.zoomDrawImage.setVisibility(View.VISIBLE);
    }
}
