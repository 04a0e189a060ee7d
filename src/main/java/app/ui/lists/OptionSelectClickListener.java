package app.ui.lists;

import android.view.View;

public final class OptionSelectClickListener implements View.OnClickListener {
    public final models.FilterOption option;
    public final MultiTypeAdapter2 owner;


    public OptionSelectClickListener(MultiTypeAdapter2 owner, models.FilterOption option) {
        this.owner = owner;
        this.option = option;
    }

    public void onClick(View view) {
        // The owner's host must be a DelegatingListener whose target is a SearchFragment; anything
        // else throws ClassCastException.
        app.search.SearchFragment fragment = (app.search.SearchFragment) ((concurrent.DelegatingListener) owner.host).target;
        for (models.FilterOption optionItem : fragment.tabItems)
            optionItem.selected = optionItem.equals(option);
        fragment.tabAdapter.refresh();
        fragment.selectTab(option.key);
    }
}
