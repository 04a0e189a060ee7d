/*
 * A bottom sheet that lists support categories from the shared CurrentSelection catalog. The
 * categories list backs a BottomSheetAdapter whose taps go through TicketCategoryCallback, which
 * writes the chosen id back to the same state. After loading, the sheet looks up the previously
 * selected id in the adapter's items and marks it selected.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import utils.AppUtils;
import app.ui.CurrentSelection;
import net.welretro.android.R;
import net.welretro.android.struct.FaqCategoriesResponse;
import net.welretro.android.struct.SupportCategory;
import ticket.BottomSheetAdapter;

public class TicketCategorySheet extends BaseBottomSheet {

    public FragmentActivity activity;
    public BottomSheetAdapter adapter;
    /**
     * Must be set by the caller before a category is tapped, because TicketCategoryCallback calls
     * it without a null check.
     */
    public BottomSheetAdapter.SelectionListener callback;
    public RecyclerView recyclerView;

    public final ArrayList<SupportCategory> categories = new ArrayList<>();
    public CurrentSelection ticketState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.bottom_sheet_ticket_category, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        ticketState = CurrentSelection.getInstance();

        recyclerView = view.findViewById(R.id.rec_ticketCategory);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.category),
                R.drawable.ic_ticket_folder_white);

        adapter = new BottomSheetAdapter(categories, activity, "bottomSheet", new TicketCategoryCallback(this));

        androidx.datastore.preferences.protobuf.J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);

        FaqCategoriesResponse catalog = ticketState.catalog;

        // With no catalog or no category list, the list stays as it was, which is empty when the
        // sheet is first created.
        if (catalog != null && catalog.getFaqCategories() != null) {
            categories.clear();
            categories.addAll(ticketState.catalog.getFaqCategories());
            adapter.refresh();
        }

        final BottomSheetAdapter adapter2 = this.adapter;
        final int selectedCategoryId = this.ticketState.selectedCategoryId;
        // The loop stops at the first item whose id matches; if none matches, selectedId is left
        // as it was. For example, a stored id of 7 and items with ids 3 and 7 set selectedId to 7
        // at index 1 and refresh once.
        for (int i = 0; i < AppUtils.sizeOf(adapter2.items); i++) {

            if (selectedCategoryId == adapter2.items.get(i).getId()) {
                adapter2.selectedId = adapter2.items.get(i).getId();
                adapter2.refresh();
                break;
            }
        }
    }
}
