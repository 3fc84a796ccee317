package callback;

import sticker.TextStickerView;

/**
 * What the editor's stickers and camera report back to the editor page (EditorCallback).
 */
public interface EditorListener {

    /** A bitmap sticker was touched. */
    void onStickerTouched();

    /** A text sticker was tapped: it becomes the current one. */
    void onTextSelected(TextStickerView textSticker);

    /** A text sticker was double-tapped: its text is edited. */
    void onTextEdit(TextStickerView textSticker);

    /** The camera wrote the photo to the editor's outputFile. */
    void onImageSaved();

    /** The camera could not take or write the photo. */
    void onError(Exception error);
}
