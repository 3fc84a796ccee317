/*
 * Handles the add-text dialog: close hides the keyboard and dismisses, while add with non-empty
 * text builds a new TextStickerView and places it on the editor. The new sticker becomes
 * EditorPage.currentTextSticker and gets the first font and a fixed color, and a matching settings
 * map is appended to itemList. The color picker, font list and text panel are then set to show it.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.EditorPage;

import java.util.HashMap;

import sticker.TextStickerView;

public final class TextStickerDialogClickListener implements View.OnClickListener {
    public final EditorPage editor;
    public final Dialog dialog;
    public final EditText input;

    public TextStickerDialogClickListener(EditorPage editorPage, Dialog dialog, EditText editText) {
        this.editor = editorPage;
        this.dialog = dialog;
        this.input = editText;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Dialog dialog = this.dialog;
        EditorPage page = this.editor;
        if (id == R.id.imgCloseTextSticker) {
            View currentFocus = page.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) page.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            dialog.dismiss();
        } else if (view.getId() == R.id.imgAdd) {
            EditText editText = this.input;
            if (!TextUtils.isEmpty(editText.getText())) {
                Bitmap bitmap = EditorPage.defaultBitmap;
                // Each sticker gets its own EditorCallback, so touching or editing it reports back
                // to this page.
                EditorPage.currentTextSticker = new TextStickerView(page, new EditorCallback(page));
                EditorPage.currentTextSticker.setstring(editText.getText().toString());
                TextStickerView textStickerView = EditorPage.currentTextSticker;
                EditorPage editorPage = page;
                // Uses the first entry of fontPaths, so that list must not be empty.
                textStickerView.setTypeface(Typeface.createFromFile((String) editorPage.fontPaths.get(0)));
                EditorPage.currentTextSticker.setColorText(Color.parseColor("#000080"));
                // The id is itemList's size before the append below, so it equals the index of
                // this sticker's map. With two stickers already added, the id is 2.
                EditorPage.currentTextSticker.setId(editorPage.itemList.size());
                editorPage.editorLayout.addView(EditorPage.currentTextSticker);
                // The cast requires the sticker's layout params to be FrameLayout params.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) EditorPage.currentTextSticker.getLayoutParams();
                // Center the new sticker horizontally
                layoutParams.leftMargin = (editorPage.screenWidth - layoutParams.width) / 2;
                HashMap hashMap = new HashMap();
                // font 0 and color 0 record this sticker's starting settings at its itemList
                // index.
                hashMap.put("font", 0);
                hashMap.put("color", 0);
                editorPage.itemList.add(hashMap);
                editorPage.textColorPicker.setColor(Color.parseColor("#000080"));
                editorPage.fontAdapter.notifyDataSetChanged();
                // The font list scrolls back to the first entry, which is the font the sticker was
                // given.
                editorPage.fontRecycler.scrollToPosition(0);
                EditorPage.addTextLayout.setVisibility(View.VISIBLE);
                EditorPage.addTextButton.setImageResource(R.drawable.img_suit_opt9_presed);
                View currentFocus2 = editorPage.getCurrentFocus();
                if (currentFocus2 != null) {
                    ((InputMethodManager) editorPage.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus2.getWindowToken(), 0);
                }
                dialog.dismiss();
                return;
            }
            // Empty input keeps the dialog open and marks the field with an error.
            editText.setError("Please enter text");
            editText.requestFocus();
        }
    }
}
