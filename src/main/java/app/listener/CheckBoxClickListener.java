/*
 * Toggles the selection of one creation when its checkbox is clicked. It then rechecks whether
 * every item is selected and sets the page's adLoaded flag and select-all icon to match.
 */
package app.listener;

import android.view.View;
import android.widget.CheckBox;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final PhotoGridAdapter owner;

    public CheckBoxClickListener(PhotoGridAdapter photoGridAdapter) {
        this.owner = photoGridAdapter;
    }

    @Override
    public void onClick(View view) {
        // The checkbox id is used as the index into selectedStates, so each checkbox must carry
        // its item's position as its id.
        int id = ((CheckBox) view).getId();
        MyCreationPage page = (MyCreationPage) this.owner.page;
        if ((Boolean) page.selectedStates.get(id)) {
            page.selectedStates.set(id, Boolean.FALSE);
        } else {
            page.selectedStates.set(id, Boolean.TRUE);
        }
        // Stops at the first unselected entry. Only if every entry is true does the loop finish
        // with adLoaded true and the pressed icon.
        for (int i = 0; i < page.selectedStates.size(); i++) {
            if (!(Boolean) page.selectedStates.get(i)) {
                page.adLoaded = false;
                page.selectAllButton.setImageResource(R.drawable.ic_select_normal);
                return;
            }
            page.adLoaded = true;
            page.selectAllButton.setImageResource(R.drawable.ic_select_press);
        }
    }
}
