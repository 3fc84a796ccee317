/*
 * Stand-in for AndroidX's RecyclerView: rows come from the adapter and are bound only
 * when the list is measured, so a list inside a hidden panel binds nothing. The layout manager
 * arranges the rows inside a scroll view.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;

    private Adapter adapter;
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

    public void setAdapter(Adapter newAdapter) {
        adapter = newAdapter;
        adapter.recyclerView = this;
        markDirty();
    }

    public void markDirty() {
        dirty = true;
        requestLayout();
    }

    public void scrollToPosition(int position) {
        pendingScroll = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dirty && adapter != null && layoutManager != null) {
            dirty = false;
            removeAllViews();
            ViewGroup rows = layoutManager.createRows(getContext());
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ViewHolder holder = adapter.onCreateViewHolder(this);
                adapter.onBindViewHolder(holder, i);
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

    /** Gives the rows: the item count, a new holder, and the binding of a holder to a position. */
    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        /** Binds all rows again at the next layout. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.markDirty();
            }
        }
    }

    /** A holder over one row view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View view) {
            this.itemView = view;
        }
    }
}
