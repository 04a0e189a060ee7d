/*
 * Callback that receives the sort key picked in PlaylistSortDialog.
 */
package app.dialogs2;

public interface SortSelectionListener
{
	void onSortSelected(String sort);
}
