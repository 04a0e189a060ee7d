/*
 * Shows the FAQs of the selected support category and lets the user switch category. After the
 * view is created, it wires the views, builds an adapter over the faqs list and calls
 * bindCategory, which looks up the selection and refills the list. Tapping the category row opens
 * a picker; the choice updates the selection and rebinds in place. A category with no FAQs makes
 * the screen back out.
 */
package app.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import app.dialogs.ScreenSizer;
import utils.AppUtils;
import app.ui.CurrentSelection;
import app.ui.DialogLauncher;
import app.ui.TicketViewHolder;

import net.welretro.android.R;
import net.welretro.android.struct.FaqItem;
import net.welretro.android.struct.SupportCategory;

import ticket.BottomSheetAdapter;
import ticket.CategoryAdapter;

public class FaqFragment extends Fragment implements View.OnClickListener {

    public FragmentActivity activity;
    public CurrentSelection session;

    public CardView headerCard;
    public TextView categoryTitle;
    public CollapsingToolbarLayout toolbarLayout;
    public RecyclerView recycler;
    public LinearLayout categoryLayout;
    public CategoryAdapter adapter;

    public final ArrayList<FaqItem> faqs = new ArrayList<>();

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_ticket_faq, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        session = CurrentSelection.getInstance();

        toolbarLayout = view.findViewById(R.id.collapsing_ToolbarLayout);
        categoryTitle = view.findViewById(R.id.txt_category);
        recycler = view.findViewById(R.id.rec_faq);
        categoryLayout = view.findViewById(R.id.ll_category);
        headerCard = view.findViewById(R.id.crd_headerImage);

        // Clicks on the category row are routed through this fragment's onClick, which opens the
        // picker.
        categoryLayout.setOnClickListener(this);

        String title = AppUtils.getStringRes(R.string.addTicket);
        AppUtils.setupToolbar(activity, view, title, 0, true);

        // faqs is the instance handed to the adapter, so bindCategory refills it in place rather
        // than replacing it.
        adapter = new CategoryAdapter(faqs, activity, new FaqClickListener(this));
        androidx.datastore.preferences.protobuf.J_2.r(recycler, 1);
        recycler.setAdapter(adapter);

        // Runs after the adapter exists, because bindCategory notifies it.
        bindCategory();

        new TicketViewHolder(activity, getView()).bindTicket();

        ScreenSizer.sizeCard(headerCard, 3.6f);
    }

    @Override
    public void onClick(View v) {

        // Only the category row is handled; other ids fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.ll_category:
                DialogLauncher.showBackPressDialog(activity, new BottomSheetAdapter.SelectionListener() {
                    @Override
                    public void onItemClicked(SupportCategory category) {
                        // Updates the selection before rebinding, so bindCategory finds the newly
                        // chosen category.
                        session.selectedCategoryId = category.getId();
                        bindCategory();
                    }
                });
                break;
            default:
                break;
        }
    }

    public final void bindCategory() {

        // A null result means nothing is selected; the title and list are left as they are.
        SupportCategory category = session.findSelectedCategory();

        if(category != null) {

            categoryTitle.setText(category.getTitle());

            // Cleared first so that FAQs from a previously bound category never remain.
            faqs.clear();

            if(category.getFaqs().size() != 0) {
                faqs.addAll(category.getFaqs());
                adapter.notifyChanged();
            } else {
                // With no FAQs there is nothing to show, so the screen closes through the
                // activity's back handling.
                activity.onBackPressed();
            }

            AppUtils.setScrollFlags(false, toolbarLayout);
        } else {

            AppUtils.setScrollFlags(true, toolbarLayout);
        }
    }
}
