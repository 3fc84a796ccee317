package app.listener;

import callback.EditorListener;

import com.mitero.shirtwithtiephoto.page.EditorPage;

/**
 * Passes the editor page to capture and sticker code as an EditorListener.
 */
public final class EditorCallback implements EditorListener {
    public final EditorPage editor;

    public EditorCallback(EditorPage editorPage) {
        this.editor = editorPage;
    }
}
