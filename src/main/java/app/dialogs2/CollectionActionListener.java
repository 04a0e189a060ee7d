package app.dialogs2;

/**
 * Receives the actions chosen in a CollectionBottomSheet. Only onEdit gets the sheet, since edit
 * is the one action that leaves it open.
 */
public interface CollectionActionListener
{
	void onDelete();
	void onEdit(CollectionBottomSheet dialog);
	void onShare();
	/** The privacy toggle on the sheet was switched to the other option; a sheet without the toggle never calls it. */
	default void onOptionSelected(CollectionBottomSheet dialog) {
	}
}
