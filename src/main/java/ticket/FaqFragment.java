/*
 * Shows the FAQs of the category selected in the shared FaqRepository instance in a RecyclerView,
 * under a header filled from the stored ticket page. onViewCreated finds the views, builds the
 * adapter over items and then calls loadFaqs, which fills that list from the selected category.
 * The add button opens a FaqCategoriesDialog whose pendingLoader is a CallbackHolder built with
 * this fragment and 9.
 */
package ticket;

import app.callbacks.AppUtils;

import app.ui.FaqRepository;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import app.ui.lists.MultiTypeAdapter3;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.FaqCategory;
import net.welretro.android.struct.entities.TicketPage;

import app.dialogs2.FaqCategoriesDialog;

import app.search.CallbackHolder;
import app.search.GenericCallback;

import app.data.util.AppDataUtils;

import app.ui.GlideImageLoader;

public class FaqFragment extends Fragment implements View.OnClickListener
{
    public BaseActivity activity;
    public FaqRepository viewModel;
    public RecyclerView recyclerView;
    public MultiTypeAdapter3 adapter;
    public TextView titleView;
    public LinearLayout addButton;
    public CollapsingToolbarLayout toolbarLayout;
    public CardView cardView;
    /**
     * The field is final, so the reference the adapter holds stays the same list that loadFaqs
     * clears and refills.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_faq, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) getActivity();
        // getInstance() returns a shared object, so loadFaqs reads whatever category was last
        // stored in that instance.
        viewModel = FaqRepository.getInstance();
        toolbarLayout = view.findViewById(R.id.collapsing_ticket_browser);
        titleView = view.findViewById(R.id.text_faq_title);
        recyclerView = view.findViewById(R.id.rv_faq);
        addButton = view.findViewById(R.id.ll_faq_add);
        cardView = view.findViewById(R.id.cv_ticket_background);
        addButton.setOnClickListener(this);
        String title = AppUtils.getLocalizedString(R.string.support);
        AppUtils.bindRecordHeader(activity, view, title);
        GenericCallback itemCallback = new GenericCallback(this, 10);
        MultiTypeAdapter3 faqAdapter = new MultiTypeAdapter3(16);
        // The adapter gets this fragment's items list itself, so loadFaqs only needs a change notice
        // after changing it.
        faqAdapter.items = items;
        faqAdapter.context = activity;
        faqAdapter.extra = itemCallback;
        adapter = faqAdapter;
        J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        // This must run after adapter, titleView and toolbarLayout are assigned, because loadFaqs
        // uses all three.
        loadFaqs();
        BaseActivity activity = this.activity;
        // getView() returns the view inflated in onCreateView, the same one passed in here as
        // view.
        View root = getView();
        ImageView topIconView = root.findViewById(R.id.image_ticket_top_icon);
        TextView firstTextView = root.findViewById(R.id.text_ticket_titles_first);
        TextView secondTextView = root.findViewById(R.id.text_ticket_titles_second);
        ImageView topImageView = root.findViewById(R.id.image_ticket_top_image);
        TicketPage page = AppDataUtils.getTicketPage();
        // Without a stored ticket page, the header texts and images keep their layout defaults.
        // Each image is loaded only when its URL is not blank.
        if (page != null)
        {
            AppUtils.setTextWithColor(firstTextView, page.getTicketPageFirstText(), page.getTicketPageFirstColor());
            AppUtils.setTextWithColor(secondTextView, page.getTicketPageSecondText(), page.getTicketPageSecondColor());
            if (AppUtils.isNotBlank(page.getTicketPageTopIcon()))
                GlideImageLoader.loadImage(activity, page.getTicketPageTopIcon(), topIconView, null);
            if (AppUtils.isNotBlank(page.getTicketPageTopImage()))
                GlideImageLoader.loadImage(activity, page.getTicketPageTopImage(), topImageView, null);
        }
        io.sentry.config.UiHelpers.sizeRoundCard(cardView, 3.6f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.ll_faq_add:
                // The callback is built before the dialog so it can be set as pendingLoader. The
                // dialog is then shown with no tag through the host's support FragmentManager.
                CallbackHolder callback = new CallbackHolder(this, 9);
                // show dialog
                FragmentActivity activity = this.activity;
                FaqCategoriesDialog dialog = new FaqCategoriesDialog();
                dialog.pendingLoader = callback;
                Bundle bundle = new Bundle();
                bundle.putBoolean("isHaveOnBackPress", false);
                dialog.setArguments(bundle);
                dialog.show(activity.getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * With no selected category, only the collapse flags are set to true and the list is left as
     * it was. With a category, the title is set, items is cleared and refilled from its FAQs, the
     * adapter is notified, and the collapse flags become false.
     */
    public final void loadFaqs() {
        FaqCategory category = this.viewModel.getSelectedCategory();
        if (category != null)
        {
            this.titleView.setText(category.getTitle());
            this.items.clear();
            if (AppUtils.isNotEmpty(category.getFaqs()))
            {
                this.items.addAll(category.getFaqs());
                this.adapter.notifyDataSetChanged();
            }
            else {
                // An empty FAQ list sends the activity back instead of notifying the adapter. For
                // example, a category with 0 FAQs leaves items cleared and calls goBack.
                this.activity.goBack();
            }
            AppUtils.setCollapseFlags(false, this.toolbarLayout);
        }
        else {
            AppUtils.setCollapseFlags(true, this.toolbarLayout);
        }
    }
}
