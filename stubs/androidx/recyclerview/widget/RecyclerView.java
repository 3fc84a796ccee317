/*
 * Stand-in for AndroidX's RecyclerView: rows come from the adapter (m2.e0_2) and are bound only
 * when the list is measured, so a list inside a hidden panel binds nothing. The layout manager
 * arranges the rows inside a scroll view.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import m2.e0_2;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;

    private e0_2 adapter;
    private LayoutManager layoutManager;
    private boolean dirty;
    private int pendingScroll = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        markDirty();
    }

    public void setAdapter(e0_2 newAdapter) {
        adapter = newAdapter;
        adapter.recyclerView = this;
        markDirty();
    }

    public void markDirty() {
        dirty = true;
        requestLayout();
    }

    public void scrollToItem(int position) {
        pendingScroll = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dirty && adapter != null && layoutManager != null) {
            dirty = false;
            removeAllViews();
            ViewGroup rows = layoutManager.createRows(getContext());
            for (int i = 0; i < adapter.a(); i++) {
                m2.d1_2 holder = adapter.e(this);
                adapter.d(holder, i);
                rows.addView(holder.itemView);
            }
            addView(layoutManager.wrap(getContext(), rows));
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingScroll >= 0 && layoutManager != null && layoutManager.rows != null
                && pendingScroll < layoutManager.rows.getChildCount()) {
            View row = layoutManager.rows.getChildAt(pendingScroll);
            getChildAt(0).scrollTo(row.getLeft(), row.getTop());
            pendingScroll = -1;
        }
    }

    /** Arranges the rows: a line (LinearLayoutManager) or a two-column grid (GridLayoutManager). */
    public abstract static class LayoutManager {
        ViewGroup rows;

        abstract ViewGroup createRows(Context context);

        abstract ViewGroup wrap(Context context, ViewGroup rows);
    }
}
