/*
 * Stand-in for AndroidX's RecyclerView.Adapter: a() is the item count, d binds a holder to a
 * position, e creates a holder, c() refreshes the list.
 */
package m2;

import androidx.recyclerview.widget.RecyclerView;

public abstract class e0_2 {
    public RecyclerView recyclerView;

    public abstract int a();

    public abstract void d(d1_2 holder, int position);

    public abstract d1_2 e(RecyclerView parent);

    public final void c() {
        if (recyclerView != null) {
            recyclerView.markDirty();
        }
    }
}
