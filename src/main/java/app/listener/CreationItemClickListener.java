/*
 * Handles a tap on one item in the creation grid built by PhotoGridAdapter, acting on the
 * MyCreationPage held by that adapter. In selection mode it flips the item's entry in the page's
 * selectedStates list, checks whether every entry is now selected, sets the select-all icon and
 * flag to match, and redraws the grid. Outside selection mode it opens FullViewPage for the image
 * path at the same index and closes the creation page.
 */
package app.listener;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.FullViewPage;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;

// 선택 아이템 클릭
public final class CreationItemClickListener implements View.OnClickListener
{
    /**
     * The adapter's page is cast to MyCreationPage on every click, so this listener only works
     * with an adapter built for that page.
     */
    public final PhotoGridAdapter adapter;
    /**
     * Fixed when the item is bound; it indexes both selectedStates and imagePaths.
     */
    public final int position;

    public CreationItemClickListener(PhotoGridAdapter photogridadapter, int index)
    {
        adapter = photogridadapter;
        position = index;
    }

    @Override
    public void onClick(View view) {
        MyCreationPage page = (MyCreationPage) adapter.page;
        if (page.selectionMode) {
            // Each entry must be a non-null Boolean, or the unboxing here throws.
            if ((Boolean) page.selectedStates.get(position)){
                page.selectedStates.set(position, Boolean.valueOf(false));
            } else {
                page.selectedStates.set(position, Boolean.valueOf(true));
            }
            // Stops at the first unselected entry, so the flag and the pressed icon end up set
            // only when every entry is true. For example, [true, false, true] stops at index 1
            // with the flag false, and [true, true] ends with the flag true. An empty list leaves
            // both unchanged.
            int i = 0;while (true) { if (i < page.selectedStates.size()) {
                if (((Boolean) page.selectedStates.get(i))
                        .booleanValue() ^ true) {
                    page.adLoaded = false;
                    page.selectAllButton.setImageResource(R.drawable.ic_select_normal);
                    break;
                }
                page.adLoaded = true;
                page.selectAllButton.setImageResource(R.drawable.ic_select_press);

                i++;
            } else {
                break;
            }
            }
            // Redraws the items so each checkbox shows its new state.
            adapter.notifyDataSetChanged();
            return;
        } else {
            long l = SystemClock.elapsedRealtime();
            if (l - page.lastAdTime < 1000L) {
                page.getClass();
            }
            // Records the time of this tap on the page.
            page.lastAdTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(page, FullViewPage.class);
            intent.putExtra("path", (String) page.imagePaths.get(position));
            intent.putExtra("isFromEditor", false);
            page.startActivity(intent);
            // Finishing after startActivity takes the creation page off the back stack.
            page.finish();
            return;
        }
    }

}
