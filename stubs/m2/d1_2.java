/* Stand-in for AndroidX's RecyclerView.ViewHolder: a holder over one row view. */
package m2;

import android.view.View;

public class d1_2 {
    public final View itemView;

    public d1_2(View view) {
        this.itemView = view;
    }
}
