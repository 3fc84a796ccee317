package sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import callback.EditorListener;

/**
 * A text sticker on the editor: a fixed-width text box that a finger drags. A tap makes it the
 * current text sticker and a double tap edits its text, both through the listener. While it is
 * being edited it shows a border; finishEditing removes it.
 */
public class TextStickerView extends FrameLayout {
    public final TextView textView;
    public final EditorListener listener;
    public final GestureDetector gestureDetector;
    public float lastX;
    public float lastY;

    public TextStickerView(Context context, EditorListener editorListener) {
        super(context);
        listener = editorListener;
        float density = getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(28);
        int padding = (int) (8 * density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A fixed width, so the page can centre the sticker with its left margin.
        setLayoutParams(new LayoutParams((int) (200 * density), LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        showBorder();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                listener.onTextSelected(TextStickerView.this);
                showBorder();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onTextEdit(TextStickerView.this);
                return true;
            }
        });
    }

    public void showBorder() {
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        setBackground(border);
    }

    public void setstring(String text) {
        textView.setText(text);
    }

    public void setTypeface(Typeface typeface) {
        textView.setTypeface(typeface);
    }

    public void setColorText(int color) {
        textView.setTextColor(color);
    }

    public void finishEditing() {
        setBackground(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
