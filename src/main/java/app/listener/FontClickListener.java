/*
 * Applies the tapped font to the text sticker being edited in EditorPage and records the choice so
 * the font list highlights it. The map it updates was taken from itemList for the current sticker
 * at bind time. Its "font" entry is the row index that the next bind compares against.
 */
package app.listener;

import android.graphics.Typeface;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.EditorPage;

import java.util.HashMap;

import sticker.TextStickerView;

// 폰트 클릭
public final class FontClickListener implements android.view.View.OnClickListener
{

    public final EditorAdapter fontAdapter;
    public final HashMap fontSettings;
    public final int position;

    public FontClickListener(EditorAdapter editoradapter, HashMap hashmap, int i)
    {
        fontAdapter = editoradapter;
        fontSettings = hashmap;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        // Tapping the font already chosen returns at once, which skips reloading the typeface and
        // redrawing the list.
        if ((Integer)fontSettings.get("font") == position)
            return;
        TextStickerView texststicker = EditorPage.currentTextSticker;
        EditorAdapter editoradapter = fontAdapter;
        texststicker.setTypeface(Typeface.createFromFile((String)editoradapter.page.fontPaths.get(position)));
        fontSettings.put("font", Integer.valueOf(position));
        // Writes the map back at the sticker's id so itemList and the adapter's next bind see the
        // new index.
        editoradapter.page.itemList.set(EditorPage.currentTextSticker.getId(), fontSettings);
        // Redrawing moves the rect_1 highlight to the tapped row.
        editoradapter.notifyDataSetChanged();
    }
}
