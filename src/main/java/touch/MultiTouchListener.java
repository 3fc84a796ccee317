package touch;

import android.view.MotionEvent;
import android.view.View;

// The app's own touch listener: one finger moves the touched view, two scale and turn it.
public class MultiTouchListener implements View.OnTouchListener {
    public float lastX;
    public float lastY;
    public float lastDistance;
    public float lastAngle;

    // The wrapped (locked suit) listener is not called: while unlocked, touches adjust the suit only.
    public MultiTouchListener(View.OnTouchListener lockedListener) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int skip = -1;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float scale = distance(event) / lastDistance;
                    view.setScaleX(view.getScaleX() * scale);
                    view.setScaleY(view.getScaleY() * scale);
                    view.setRotation(view.getRotation() + angle(event) - lastAngle);
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down carries on the move.
                skip = event.getActionIndex();
                break;
        }
        int first = skip == 0 ? 1 : 0;
        lastX = event.getRawX(first);
        lastY = event.getRawY(first);
        if (event.getPointerCount() > 1) {
            lastDistance = distance(event);
            lastAngle = angle(event);
        }
        return true;
    }

    public float distance(MotionEvent event) {
        return (float) Math.hypot(event.getRawX(1) - event.getRawX(0), event.getRawY(1) - event.getRawY(0));
    }

    public float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getRawY(1) - event.getRawY(0), event.getRawX(1) - event.getRawX(0)));
    }
}
