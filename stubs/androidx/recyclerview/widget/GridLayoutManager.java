/* Stand-in for AndroidX's GridLayoutManager: rows in a vertically scrolling two-column grid. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    @Override
    ViewGroup createRows(Context context) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(2);
        rows = grid;
        return grid;
    }

    @Override
    ViewGroup wrap(Context context, ViewGroup rows) {
        ScrollView scroller = new ScrollView(context);
        scroller.addView(rows);
        return scroller;
    }
}
