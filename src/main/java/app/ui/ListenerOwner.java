package app.ui;

/**
 * Marks a holder that owns a bottom-sheet listener (BottomSheetHolder); it declares no methods.
 */
public interface ListenerOwner {
}
