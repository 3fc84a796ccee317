/*
 * Handles the close and add buttons of the edit-text dialog that EditorCallback opens for an
 * existing sticker. Close hides the keyboard and dismisses without changing the sticker. Add
 * rejects empty input; otherwise it writes the text into EditorPage.currentTextSticker, clears the
 * field, hides the keyboard and dismisses.
 */
package app.listener;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.EditorPage;

public final class TextInputClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText input;
    public final EditorPage editor;

    public TextInputClickListener(EditorPage editorPage, Dialog dialog, EditText editText) {
        this.editor = editorPage;
        this.dialog = dialog;
        this.input = editText;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Dialog dialog = this.dialog;
        EditorPage page = this.editor;
        EditText editText = this.input;
        boolean hasText = false;
        if (id == R.id.imgCloseTextSticker) {
            View currentFocus = page.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) page.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            dialog.dismiss();
            return;
        } else if (view.getId() == R.id.imgAdd) {
            if (!TextUtils.isEmpty(editText.getText())) {
                hasText = true;
            }
            if (!hasText) {
                // On empty input the dialog stays open with an error on the field.
                editText.setError("Please enter text");
                editText.requestFocus();
                return;
            }
        }
        // Reached after add with text, and for any other view id.
        EditorPage.currentTextSticker.setstring(editText.getText().toString());
        // Clearing the field after copying its text leaves it empty if the dialog is shown again.
        editText.setText("");
        View currentFocus2 = page.getCurrentFocus();
        if (currentFocus2 != null) {
            ((InputMethodManager) page.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus2.getWindowToken(), 0);
        }
        dialog.dismiss();
    }
}
