/*
 * Decodes the sticker file at this item's position in the editor page's stickerPaths and adds it
 * to the static sticker view. The position is fixed when the listener is made, one listener per
 * list item.
 */
package app.listener;

import android.graphics.BitmapFactory;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.EditorPage;

/**
 * Sticker list item: adds that sticker to the editor's sticker view, selected.
 */
public final class StickerClickListener implements View.OnClickListener {
    public final EditorAdapter adapter;
    public final int position;

    public StickerClickListener(EditorAdapter editorAdapter, int i) {
        adapter = editorAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        EditorPage.stickerView.addSticker(BitmapFactory.decodeFile((String) adapter.page.stickerPaths.get(position)));
    }
}
