package listener;

/**
 * Marker type: passing (AdapterKind) null selects EditorAdapter's sticker-list constructor.
 */
public interface AdapterKind {
}
