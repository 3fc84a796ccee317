/*
 * Stand-in for AndroidX's GridLayoutManager: rows in a vertically scrolling two-column grid, each
 * column half of the list's width.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    @Override
    ViewGroup createRows(Context context) {
        GridLayout grid = new GridLayout(context) {
            @Override
            public void addView(View child, int index, ViewGroup.LayoutParams params) {
                // Equal column weights with no width of their own split the width in halves.
                GridLayout.LayoutParams cell = new GridLayout.LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
                cell.width = 0;
                super.addView(child, index, cell);
            }
        };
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
