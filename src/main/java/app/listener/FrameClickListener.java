/*
 * Handles a tap in the editor's background list. It clears any solid colour, shows the chosen
 * background image (or none for row 0), and stores the chosen index so EditorAdapter redraws the
 * highlight.
 */
package app.listener;

import android.graphics.BitmapFactory;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.EditorPage;

// 배경화면 아이템
public final class FrameClickListener implements android.view.View.OnClickListener
{
    public final EditorAdapter adapter;
    public final int position;

    public FrameClickListener(EditorAdapter editoradapter, int i)
    {
        adapter = editoradapter;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        // A tap on the current background returns early; the tag must hold a decimal string.
        if (Integer.parseInt(adapter.page.backgroundRecycler.getTag().toString()) == position)
            return;
        // -1 is opaque white as an ARGB int. A background colour of 0 is fully transparent, so the
        // image shows instead of a colour.
        adapter.page.backgroundColorPicker.setColor(-1);
        EditorPage editorpage = adapter.page;
        editorpage.selectedIndex = 0;
        editorpage.bgImage.setBackgroundColor(0);
        // Row 0 means no image, so bgPaths entry 0 is never decoded here.
        if (position == 0) {
            adapter.page.bgImage.setImageBitmap(null);
        } else {
            EditorPage editorpage2 = adapter.page;
            editorpage2.bgImage.setImageBitmap(BitmapFactory.decodeFile((String)editorpage2.bgPaths.get(position)));
        }
        // Stores the index as a string; for example, position 3 becomes "3", which this method and
        // EditorAdapter parse back with Integer.parseInt.
        adapter.page.backgroundRecycler.setTag((new StringBuilder()).append("").append(position).toString());
        adapter.notifyDataSetChanged();
    }
}
