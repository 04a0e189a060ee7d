/*
 * Drives a list screen's header: an item count, a search field and a sort control over a
 * RecyclerView the caller passes in. allItems holds the full list. filteredItems holds the subset
 * matching the search text, sorted by the chosen order, and filterItems rebuilds that subset and
 * notifies the adapter. Header clicks switch between the search field and the count view, close
 * the page, or open a sort dialog that reports back through a callback holder.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.SwitchingTextWatcher;
import app.callbacks.AppUtils;
import app.dialogs2.SortOrderDialog;
import app.model.CollectionItem;
import app.search.CallbackHolder;
import app.ui.material.SortComparator;
import concurrent.DelegatingListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;

public final class SearchFilterHolder implements View.OnClickListener {

    public final BaseActivity activity;
    public final DelegatingListener listener;
    public final View rootView;

    public final LinearLayout container;
    public ImageView clearButton;
    public final ImageView backButton;
    public final ImageView searchButton;
    public final EditText searchInput;
    public final TextView titleView;
    public final TextView countView;

    /**
     * Fixed at construction; it sets the clear button's visibility at first and again each time
     * the search icon is clicked.
     */
    public final boolean showClearButton;
    /**
     * Emptied and refilled on every filterItems call.
     */
    public final ArrayList filteredItems = new ArrayList();
    /**
     * items names this same list object, so adding through either name fills both.
     */
    public final ArrayList allItems = new ArrayList();
    /** The full list under the name the sort dialog reads. */
    public final ArrayList items = allItems;

    public SearchFilterHolder(BaseActivity activity, View view, boolean visible, DelegatingListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.rootView = view;
        this.showClearButton = visible;
        container = view.findViewById(R.id.layout_layoutSort);
        clearButton = view.findViewById(R.id.imageView_close);
        backButton = view.findViewById(R.id.imageView_back);
        searchButton = view.findViewById(R.id.imageView_search);
        searchInput = view.findViewById(R.id.editText_search);
        titleView = view.findViewById(R.id.textView_title);
        clearButton = view.findViewById(R.id.imageView_close);
        countView = view.findViewById(R.id.textView_count);
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        container.setOnClickListener(this);
        searchInput.addTextChangedListener(new SwitchingTextWatcher(this, 2));
        if (visible) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * applySort and sort both delegate to filterItems; the order string reaches SortComparator
     * unchanged.
     */
    public void applySort(RecyclerView recyclerView, String order) {
        filterItems(recyclerView, order);
    }

    /** The name the folder and playlist screens call when their sort order changes. */
    public void sort(RecyclerView recyclerView, String order) {
        filterItems(recyclerView, order);
    }

    public void filterItems(RecyclerView recyclerView, String order) {
        String query = androidx.datastore.preferences.protobuf.J_2.n(searchInput);
        filteredItems.clear();
        // Tells the adapter about the empty list before it is rebuilt.
        recyclerView.getAdapter().notifyDataSetChanged();
        ArrayList source = new ArrayList();

        // An empty query copies every item. Otherwise the query side is case-sensitive: query rock
        // matches title Rock Mix, lowercased to rock mix, but query Rock matches nothing.
        if (AppUtils.isNotEmpty(query)) {
            for (Object obj : allItems) {
                CollectionItem item = (CollectionItem) obj;
                // Every item must be a CollectionItem with a non-null title, otherwise this throws
                // ClassCastException or NullPointerException. Only the title is lowercased; the
                // query is used exactly as returned.
                if (item.name.toLowerCase().contains(query)) {
                    source.add(item);
                }
            }
        } else {
            source.addAll(allItems);
        }
        filteredItems.addAll(source);
        // Sorts only the filtered copy in place; allItems keeps its own order.
        Collections.sort(filteredItems, new SortComparator(order, 1));
        ArrayList[] lists = new ArrayList[]{filteredItems};
        Arrays.sort(lists);
        // The second notify delivers the rebuilt, sorted list.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        BaseActivity baseActivity = activity;
        switch (id) {
            case R.id.imageView_close:
                baseActivity.closePage();
                break;
            case R.id.imageView_search:
                // The search icon leaves search mode: the text is cleared, the keyboard hidden,
                // the input and the icon removed, and back and count shown.
                searchInput.setText("");
                searchInput.clearFocus();
                backButton.setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(baseActivity);
                countView.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
                searchInput.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);

                // Overrides the VISIBLE set just above, so the clear button ends up following
                // showClearButton.
                if (showClearButton) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.imageView_back:
                // The back icon enters search mode: count and clear button are removed, the input
                // is shown with focus and keyboard, and back is swapped for the search icon.
                countView.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
                searchInput.setVisibility(View.VISIBLE);
                AppUtils.focusAndShowKeyboard(searchInput, baseActivity);
                backButton.setVisibility(View.GONE);
                searchButton.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_layoutSort:
                // The sort dialog's result comes back through a kind-2 adapter wrapping a callback
                // holder, tagged 29, around this holder.
                CallbackHolder callbackHolder = new CallbackHolder(this, 29);
                SortOrderDialog sortDialog = new SortOrderDialog();
                sortDialog.host = new MultiCallbackAdapter(callbackHolder, 2);
                sortDialog.show(baseActivity.getSupportFragmentManager(), null);
                break;
        }
    }
}
