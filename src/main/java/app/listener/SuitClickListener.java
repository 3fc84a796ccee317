package app.listener;

import android.graphics.BitmapFactory;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.EditorPage;

import util.AppUtil;

/**
 * Suit list item: shows that suit over the photo, moves the list's mark to it and remembers it.
 */
public final class SuitClickListener implements View.OnClickListener {
    public final EditorAdapter adapter;
    public final int position;

    public SuitClickListener(EditorAdapter editorAdapter, int i) {
        adapter = editorAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        EditorPage page = adapter.page;
        page.frameImage.setImageBitmap(BitmapFactory.decodeFile((String) page.suitPaths.get(position)));
        page.frameRecycler.setTag("" + position);
        AppUtil.selectedSuit = position;
        adapter.notifyDataSetChanged();
    }
}
