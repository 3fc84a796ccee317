/*
 * Turns on selection mode for MyCreationPage without changing which items are selected. It redraws
 * the grid if an adapter exists and swaps the select button for the delete and select-all buttons.
 */
package app.listener;

import android.view.View;

import com.mitero.shirtwithtiephoto.page.MyCreationPage;

public final class SelectModeClickListener implements View.OnClickListener {
    public final MyCreationPage page;

    public SelectModeClickListener(MyCreationPage myCreationPage) {
        this.page = myCreationPage;
    }

    @Override
    public void onClick(View v) {
        this.page.selectionMode = true;
        if (this.page.adapter != null) {
            this.page.adapter.notifyDataSetChanged();
        }
        this.page.selectButton.setVisibility(View.GONE);
        this.page.deleteSelectedButton.setVisibility(View.VISIBLE);
        this.page.selectAllButton.setVisibility(View.VISIBLE);
    }
}
