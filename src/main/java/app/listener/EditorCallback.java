/*
 * Receives events from text stickers and from photo capture on behalf of EditorPage. Sticker
 * events switch the editor into text editing, either opening the text panel for the touched
 * sticker or opening an edit dialog whose buttons go to TextInputClickListener. Capture events
 * arrive after EditorSaveClickListener has shown loadingDialog, and both success and failure
 * dismiss it on the main thread. On success the photo is first processed on ioExecutor and then
 * handed to CropPage.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.worker.BackgroundTask;

import callback.EditorListener;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.EditorPage;

import sticker.TextStickerView;

public final class EditorCallback implements EditorListener {
    public final EditorPage editor;

    public EditorCallback(EditorPage editorPage) {
        this.editor = editorPage;
    }

    @Override
    public void onStickerTouched() {
        // Touching a sticker ends text editing, like the editor's buttons do.
        editor.finishTextEditing();
    }

    @Override
    public void onTextSelected(TextStickerView textSticker) {
        EditorPage page = editor;
        // If any of the five other tool panels is open, a back press closes it first so the text
        // panel does not open over it.
        if (page.frameLayout.getVisibility() == View.VISIBLE || page.backgroundLayout.getVisibility() == View.VISIBLE || page.backgroundColorLayout.getVisibility() == View.VISIBLE || page.eraseLayout.getVisibility() == View.VISIBLE || page.stickerLayout.getVisibility() == View.VISIBLE) {
            page.getBackDispatcher().onBackPressed();
        }
        page.finishTextEditing();
        EditorPage.stickerView.clearSelection();
        // The selected sticker becomes the one that later color, font and text changes apply to.
        // The picker and font list are refreshed to show its state.
        EditorPage.currentTextSticker = textSticker;
        page.textColorPicker.setColor(textSticker.textView.getCurrentTextColor());
        page.fontAdapter.notifyDataSetChanged();
        EditorPage.addTextLayout.setVisibility(View.VISIBLE);
        EditorPage.addTextButton.setImageResource(R.drawable.img_suit_opt9_presed);
    }

    @Override
    public void onTextEdit(TextStickerView textSticker) {
        EditorPage page = editor;
        EditorPage.currentTextSticker = textSticker;
        Dialog dialog = new Dialog(page);
        // The dialog's add and close buttons share one TextInputClickListener, which writes the
        // edited text back into currentTextSticker.
        dialog.setContentView(R.layout.dialog_add_text);
        ((TextView) dialog.findViewById(R.id.txtTitleText)).setText("Edit Text");
        EditText editText = dialog.findViewById(R.id.edtSticker);
        // Starts from the sticker's text, so closing the dialog keeps it.
        editText.setText(textSticker.textView.getText());
        TextInputClickListener textInputClickListener = new TextInputClickListener(page, dialog, editText);
        dialog.findViewById(R.id.imgCloseTextSticker).setOnClickListener(textInputClickListener);
        dialog.findViewById(R.id.imgAdd).setOnClickListener(textInputClickListener);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // A dim of 0.98 nearly blacks out the editor behind the dialog.
        layoutParams.dimAmount = 0.98f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * The camera saved the photo: BackgroundTask 2 mirrors, turns and fits it on ioExecutor; then,
     * on the main thread, the camera panel closes and the photo goes through CropPage as a gallery
     * pick does.
     */
    @Override
    public void onImageSaved() {
        Handler handler = new Handler(Looper.getMainLooper());
        editor.ioExecutor.execute(() -> {
            Bitmap photo;
            try {
                photo = (Bitmap) new BackgroundTask(2, this).call();
            } catch (Exception e) {
                onError(e);
                return;
            }
            handler.post(() -> {
                editor.loadingDialog.dismiss();
                // The back dispatch closes the camera panel before the crop screen opens. The
                // bitmap is passed through the static CropPage.sourceBitmap field rather than in
                // the intent.
                editor.getBackDispatcher().onBackPressed();
                CropPage.sourceBitmap = photo;
                editor.cropLauncher.launch(new Intent(editor, CropPage.class));
            });
        });
    }

    @Override
    public void onError(Exception error) {
        // Posted to the main thread because onImageSaved calls this from an ioExecutor thread, and
        // the dialog and toast must be touched on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            editor.loadingDialog.dismiss();
            Toast.makeText(editor, "Capture failed", Toast.LENGTH_SHORT).show();
        });
    }
}
