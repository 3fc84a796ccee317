/* Stand-in for AndroidX's LinearLayoutManager: rows in one scrolling line. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int orientation;

    /**
     * reverseLayout is ignored here; AndroidX lays out from the end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    ViewGroup createRows(Context context) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(orientation == RecyclerView.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        rows = line;
        return line;
    }

    @Override
    ViewGroup wrap(Context context, ViewGroup rows) {
        ViewGroup scroller = orientation == RecyclerView.HORIZONTAL ? new HorizontalScrollView(context) : new ScrollView(context);
        scroller.addView(rows);
        return scroller;
    }
}
