/*
 * Selects one filter tab in the search screen. It reaches the SearchFragment through the adapter's
 * host, marks the options equal to the clicked one as selected, refreshes the tab list and
 * switches to the tab by its title.
 */
package app.ui.lists;

import android.view.View;

public final class OptionSelectClickListener implements View.OnClickListener {
    public final app.filter.FilterOption option;
    public final MultiTypeAdapter2 owner;


    public OptionSelectClickListener(MultiTypeAdapter2 owner, app.filter.FilterOption option) {
        this.owner = owner;
        this.option = option;
    }

    public void onClick(View view) {
        // Both casts must match how the adapter's host was wired, or the click throws
        // ClassCastException.
        app.search.SearchFragment fragment = (app.search.SearchFragment) ((concurrent.DelegatingListener) owner.host).target;
        for (app.filter.FilterOption optionItem : fragment.tabItems)
            optionItem.selected = optionItem.equals(option);
        fragment.tabAdapter.notifyDataSetChanged();
        fragment.selectTab(option.title);
    }
}
