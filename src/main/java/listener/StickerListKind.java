package listener;

/**
 * Marker type: passing (StickerListKind) null selects EditorAdapter's sticker-list constructor.
 */
public interface StickerListKind {
}
