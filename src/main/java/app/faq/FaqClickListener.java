package app.faq;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs2.FaqDetailDialog;
import app.ui.FaqRepository;
import app.ui.lists.MultiTypeAdapter3;
import app.ui.lists.MultiViewAdapter;

import net.welretro.android.struct.Faq;
import net.welretro.android.struct.FaqCategory;

/**
 * A tap on a FAQ row. A category row goes to the category list's FaqCallback (the adapter's
 * source); a question row selects the question and opens its answer.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;

    public FaqClickListener(MultiViewAdapter adapter, FaqCategory category) {
        this.adapter = adapter;
        this.item = category;
    }

    public FaqClickListener(MultiTypeAdapter3 adapter, Faq faq) {
        this.adapter = adapter;
        this.item = faq;
    }

    @Override
    public void onClick(View view) {
        if (item instanceof FaqCategory) {
            ((FaqCallback) ((MultiViewAdapter) adapter).source).onFaqCategorySelected((FaqCategory) item);
            return;
        }
        // The answer dialog reads the question by id from the selected category.
        FaqRepository.getInstance().selectedFaqId = ((Faq) item).getId();
        FragmentActivity activity = (FragmentActivity) ((MultiTypeAdapter3) adapter).context;
        new FaqDetailDialog().show(activity.getSupportFragmentManager(), null);
    }
}
