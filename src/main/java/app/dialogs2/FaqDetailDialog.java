/*
 * Shows a single FAQ entry, with the question as plain text and the answer rendered from HTML. The
 * entry is looked up in the repository's selected category by the repository's selectedFaqId, so
 * both must be set before the dialog opens. Clicks are handled on two views: one finishes the
 * whole host activity, and the other dismisses the dialog and then calls d.J0 with the host
 * activity.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.callbacks.AppUtils;
import app.ui.FaqRepository;
import net.welretro.android.struct.Faq;
import net.welretro.android.struct.FaqCategory;

public class FaqDetailDialog extends BaseDialogFragment implements View.OnClickListener {
    public View rootView;
    public FragmentActivity hostActivity;
    public FaqRepository faqRepository;
    public TextView answerText;
    public TextView dismissView;
    public LinearLayout backButton;
    public TextView questionText;

    @Override
    public void onClick(View v) {
        // The view stored in backButton finishes the host activity itself, not only this dialog.
        int id = v.getId();
        if (id == 2131362818) {
            this.hostActivity.finish();
        } else if (id == 2131363527) {
            this.dismiss();
            com.bumptech.glide.d.J0(this.hostActivity);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(this.getActivity(), 2131558521, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hostActivity = this.getActivity();
        this.faqRepository = FaqRepository.getInstance();
        // Views are taken from rootView, which onCreateView assigned, so this relies on
        // onCreateView having run first.
        this.dismissView = rootView.findViewById(2131363527);
        this.questionText = rootView.findViewById(2131363567);
        this.answerText = rootView.findViewById(2131363368);
        this.backButton = rootView.findViewById(2131362818);
        this.dismissView.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        AppUtils.setupDialogHeader(this.getDialog(), rootView, "", 0);
        FaqCategory selectedCategory = this.faqRepository.getSelectedCategory();
        
        // With no selected category, or no FAQ matching selectedFaqId, the text views keep their
        // layout defaults.
        if (selectedCategory != null) {
            List<Faq> faqs = selectedCategory.getFaqs();
            Faq matchingFaq = null;
            
            // The first FAQ whose id equals selectedFaqId wins; e.g. ids [3, 7, 7] with
            // selectedFaqId 7 picks index 1.
            for(int index = 0; index < faqs.size(); ++index) {
                Faq faq = faqs.get(index);
                if (faq.getId() == this.faqRepository.selectedFaqId) {
                    matchingFaq = faqs.get(index);
                    break;
                }
            }
            
            if (matchingFaq != null) {
                TextView answerContainer = this.answerText;
                String answer = matchingFaq.getAnswer();
                // The answer goes through setHtmlText so its markup is rendered, while the
                // question text is set as it is.
                AppUtils.setHtmlText(answerContainer, answer);
                TextView questionContainer = this.questionText;
                String question = matchingFaq.getQuestion();
                questionContainer.setText(question);
            }
        }
    }
}
