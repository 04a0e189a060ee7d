/*
 * Keeps a ListenerHolder in a final field typed as DialogLauncher's method-less
 * BottomSheetListener.
 */
package app.ui;

public final class BottomSheetHolder implements ListenerOwner {
    public final DialogLauncher.BottomSheetListener listener;

    public BottomSheetHolder(ListenerHolder holder) {
        this.listener = holder;
    }
}
