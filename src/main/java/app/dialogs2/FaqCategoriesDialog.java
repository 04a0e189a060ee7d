/*
 * Shows the FAQ categories held by the FaqRepository singleton as a vertical list and highlights
 * the category the repository has marked as selected. The categories list is given to a
 * MultiViewAdapter, then refilled from the repository's cached response and refreshed with
 * notifyDataSetChanged. Taps are routed through an ActionDialogAdapter wrapping this dialog.
 * Nothing is fetched here, so the list stays empty when the repository holds no response.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ActionDialogAdapter;
import app.callbacks.AppUtils;
import app.ui.FaqRepository;
import app.ui.lists.MultiViewAdapter;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.FaqCategory;
import net.welretro.android.struct.GetFaqsResponse;

import faq.FaqCategoryListener;

public class FaqCategoriesDialog extends BaseDialogFragment {
    public FaqRepository faqRepository;
    public RecyclerView recyclerView;
    public BaseActivity hostActivity;
    public MultiViewAdapter faqAdapter;
    /**
     * Filled in place in onViewCreated after being handed to the adapter; the clear() there keeps
     * a recreated view from duplicating entries.
     */
    public final ArrayList<FaqCategory> categories = new ArrayList<>();
    public FaqCategoryListener pendingLoader;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(this.getActivity(), 2131558520, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hostActivity = (BaseActivity) this.getActivity();
        this.faqRepository = FaqRepository.getInstance();
        this.recyclerView = view.findViewById(2131363054);
        AppUtils.setupDialogHeader(getDialog(), view, AppUtils.getLocalizedString(2131886215), 2131231551);
        BaseActivity activity = this.hostActivity;
        ActionDialogAdapter categoryClickListener = new ActionDialogAdapter(this);
        ArrayList<FaqCategory> items = this.categories;
        this.faqAdapter = new MultiViewAdapter(items, activity, "bottomSheet", categoryClickListener);
        J_2.r(this.recyclerView, 1);
        this.recyclerView.setAdapter(this.faqAdapter);

        GetFaqsResponse faqsResponse = this.faqRepository.data;
        // Both the cached response and its category list must be non-null; otherwise the list is
        // left as it was.
        if (faqsResponse != null && faqsResponse.getFaqCategories() != null) {
            items.clear();
            GetFaqsResponse faqsResponse2 = this.faqRepository.data;
            List<FaqCategory> categories = faqsResponse2.getFaqCategories();
            items.addAll(categories);
            this.faqAdapter.notifyDataSetChanged();
        }

        MultiViewAdapter adapter = this.faqAdapter;
        int selectedCategoryId = this.faqRepository.selectedCategoryId;
        
        // Linear scan for the repository's selected id; e.g. selectedCategoryId 5 held by the
        // third item sets mode to 5, not to index 2.
        for(int j = 0; j < AppUtils.sizeOf(adapter.items); ++j) {
            FaqCategory faqCategory = (FaqCategory) adapter.items.get(j);
            
            // Stops at the first match; with no match, mode keeps its previous value and no
            // refresh is made.
            if (selectedCategoryId == faqCategory.getId()) {
                FaqCategory categoryMatch = (FaqCategory) adapter.items.get(j);
                adapter.mode = categoryMatch.getId();
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
