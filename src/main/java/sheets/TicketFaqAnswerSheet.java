/*
 * A bottom sheet that shows the answer to the FAQ item selected in the shared CurrentSelection
 * state. onViewCreated finds the selected category, searches its FAQs for selectedItemId and fills
 * in the question and the HTML answer. The no-answer button closes the sheet and opens the
 * add-ticket screen. The understand button finishes the whole activity.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import utils.AppUtils;
import navigation.TicketNavigator;
import app.ui.CurrentSelection;
import net.welretro.android.R;
import net.welretro.android.struct.FaqItem;
import net.welretro.android.struct.SupportCategory;

public class TicketFaqAnswerSheet extends BaseBottomSheet implements View.OnClickListener {

    public View sheetView;
    public FragmentActivity activity;
    public TextView noAnswerButton, answerText, questionText;
    public LinearLayout understandButton;
    public CurrentSelection ticketState;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.txt_noAnswerAddTicket:

                dismiss();
                // The activity was saved in onViewCreated, so it is still at hand for navigation
                // after the sheet is dismissed.
                TicketNavigator.openAddTicket(activity);
                break;

            case R.id.ll_undersatnd:

                // Finishing the activity also takes this sheet down with it.
                activity.finish();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        sheetView = View.inflate(getActivity(), R.layout.bottom_sheet_ticket_faq_answer, null);
        return sheetView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        ticketState = CurrentSelection.getInstance();

        noAnswerButton = (TextView) view.findViewById(R.id.txt_noAnswerAddTicket);
        questionText = (TextView) view.findViewById(R.id.txt_question);
        answerText = (TextView) view.findViewById(R.id.txt_answer);
        understandButton = (LinearLayout) view.findViewById(R.id.ll_undersatnd);

        noAnswerButton.setOnClickListener(this);
        understandButton.setOnClickListener(this);

        AppUtils.setupBottomSheet(getDialog(), sheetView, "", 0);

        SupportCategory findSelectedCategory = ticketState.findSelectedCategory();

        // With no selected category, or no FAQ whose id equals selectedItemId, the question and
        // answer views keep their layout defaults.
        if (findSelectedCategory != null) {

            List<FaqItem> questions = findSelectedCategory.getFaqs();
            FaqItem currentFaq = null;
            for (int i = 0; i < questions.size(); i++) {

                // Ids are compared with ==, and the first match wins.
                if (questions.get(i).getId() == ticketState.selectedItemId) {

                    currentFaq = questions.get(i);
                    break;
                }
            }

            if (currentFaq != null) {

                // The answer is rendered as HTML, while the question is set as plain text.
                AppUtils.setHtmlText(answerText, currentFaq.getAnswer());
                questionText.setText(currentFaq.getQuestion());
            }
        }
    }
}
