package listener;

/**
 * Marker type: passing (SuitListKind) null selects EditorAdapter's suit-list constructor.
 */
public final class SuitListKind {
}
