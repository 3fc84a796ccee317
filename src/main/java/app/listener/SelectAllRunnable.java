/*
 * Sets every creation on MyCreationPage to selected (mode 0) or unselected (any other mode), after
 * a short delay from SelectToggleClickListener. Both modes enter selection mode and swap the
 * select button for the delete and select-all buttons. They also set adLoaded and the select-all
 * icon to show whether all items are now selected.
 */
package app.listener;

import android.view.View;

import com.mitero.shirtwithtiephoto.R;

import java.util.ArrayList;

public final class SelectAllRunnable implements Runnable {
    public final int mode;
    public final SelectToggleClickListener owner;

    public SelectAllRunnable(SelectToggleClickListener listener, int mode) {
        this.mode = mode;
        this.owner = listener;
    }

    @Override
    public final void run() {
        int i;
        SelectToggleClickListener listener;
        switch (this.mode) {
            case 0:
                listener = this.owner;
                int size = listener.page.imagePaths.size();
                i = 0;
                // With no images nothing changes, so selection mode is not entered on an empty
                // page.
                if (size > 0) {
                    // The old list is cleared as well as replaced, so anything still holding it
                    // sees it empty. The new list gets one entry per image path, which keeps its
                    // indexes in step with imagePaths.
                    listener.page.selectedStates.clear();
                    listener.page.selectedStates = new ArrayList<>();
                    while (i < listener.page.imagePaths.size()) {
                        listener.page.selectedStates.add(Boolean.valueOf(true));
                        i++;
                    }
                    listener.page.selectionMode = true;
                    listener.page.adLoaded = true;
                    // The adapter is refreshed so each item's checkbox shows its new state.
                    listener.page.adapter.notifyDataSetChanged();
                    listener.page.selectButton.setVisibility(View.GONE);
                    listener.page.deleteSelectedButton.setVisibility(View.VISIBLE);
                    listener.page.selectAllButton.setVisibility(View.VISIBLE);
                    listener.page.selectAllButton.setImageResource(R.drawable.ic_select_press);
                    return;
                }
                return;
            default:
                listener = this.owner;
                int size2 = listener.page.imagePaths.size();
                i = 0;
                if (size2 > 0) {
                    listener.page.selectedStates.clear();
                    listener.page.selectedStates = new ArrayList<>();
                    while (i < listener.page.imagePaths.size()) {
                        // Same rebuild as mode 0 but with every entry false, so five images give
                        // five false entries.
                        listener.page.selectedStates.add(Boolean.valueOf(false));
                        i++;
                    }
                    listener.page.selectionMode = true;
                    // false marks that not everything is selected, so the next toggle selects all
                    // again.
                    listener.page.adLoaded = false;
                    listener.page.adapter.notifyDataSetChanged();
                    listener.page.selectButton.setVisibility(View.GONE);
                    listener.page.deleteSelectedButton.setVisibility(View.VISIBLE);
                    listener.page.selectAllButton.setVisibility(View.VISIBLE);
                    listener.page.selectAllButton.setImageResource(R.drawable.ic_select_normal);
                    return;
                }
                return;
        }
    }
}
