/*
 * Collects a feedback subject and message and hands them to an email app. onViewCreated binds the
 * fields and loads the contact categories from AppDataUtils into a MultiTypeAdapter2. It also
 * registers a VisibilityToggleListener on the subject field and routes the send button to onClick.
 * onClick rejects an empty subject with a toast. Otherwise it builds a SENDTO mailto intent
 * addressed to the support email from the settings, puts the stored user code in the body, opens a
 * chooser and dismisses the sheet.
 */
package app.dialogs2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.data.util.AppDataUtils;
import app.dialog.ActionDialogAdapter;
import app.dialogs.UserPreferences;
import app.ui.lists.MultiTypeAdapter2;
import net.welretro.android.R;
import net.welretro.android.struct.entities.Setting;

public class FeedbackDialog
        extends BaseBottomSheetDialog
        implements View.OnClickListener {
    public FragmentActivity activity;

    public View rootView;

    public TextView subjectField;

    public MultiTypeAdapter2 adapter;

    public RecyclerView list;

    public ArrayList items = new ArrayList<>();
    public EditText messageField;
    public UserPreferences preferences;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the send button registers this listener, but the id check still stops any other
        // view from triggering a send.
        if (id != R.id.tv_send) {
            return;
        }

        Setting setting = AppDataUtils.getSetting();
        String subject = subjectField.getText().toString();
        // The subject is checked only for exact emptiness, so a subject made of spaces passes.
        if (subject.equals("")) {
            String message = AppUtils.getLocalizedString(R.string.select_subject);
            AppUtils.showToast(activity, message);
            return;
        }

        String email = setting.getSupportEmail();
        // EXTRA_EMAIL expects an array of addresses, so the single support address is wrapped in a
        // one-element array.
        String[] emails = new String[]{email};
        String preSubject = getString(R.string.feedbackTextWelretro);
        String content = subjectField.getText().toString();
        String userIdPrefix = getString(R.string.feedbackTextMobile);
        String userId = preferences.userPrefs.getString("USER_CODE", null);
        String messageLabel = getString(R.string.feedbackTextMessage);
        String body = messageField.getText().toString();

        Intent i = new Intent("android.intent.action.SENDTO");
        // Pairing SENDTO with a bare mailto: URI limits the chooser to apps that handle email
        // addresses. Recipient, subject and body travel as extras.
        i.setData(Uri.parse("mailto:"));

        i.putExtra("android.intent.extra.EMAIL", emails);
        // The subject is the localized prefix, two spaces, then the chosen subject. For example,
        // "P" and "S" give "P  S".
        i.putExtra("android.intent.extra.SUBJECT", preSubject + "  " + content);
        // Body layout: the prefix followed directly by the user code on the first line, the
        // message label on the second line, then the typed message.
        i.putExtra("android.intent.extra.TEXT", userIdPrefix + userId + "\n" + messageLabel + "\n" + body);
        try {
            // If no activity can take the chooser, the exception is ignored and the sheet is still
            // dismissed below.
            activity.startActivity(Intent.createChooser(i, ""));
        } catch (ActivityNotFoundException e) {
        }
        dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = View.inflate(getActivity(), R.layout.fragment_feedback, null);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        String title = AppUtils.getLocalizedString(R.string.feedback);
        AppUtils.setupDialogHeader(getDialog(), view, title, R.drawable.ic_feedback);

        this.preferences = new UserPreferences();

        this.subjectField = this.rootView.findViewById(R.id.tv_subject);
        this.list = rootView.findViewById(R.id.rv_contact_list);
        this.messageField = this.rootView.findViewById(R.id.et_message);
        TextView sendButton = this.rootView.findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);

        this.items.clear();
        // The field is replaced by the list that AppDataUtils returns, so the adapter below shares
        // that same list object.
        this.items = AppDataUtils.getContactUsCategories();
        ActionDialogAdapter listener = new ActionDialogAdapter(this);
        MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(1);

        adapter2.items = this.items;

        adapter2.host = listener;
        this.adapter = adapter2;

        androidx.datastore.preferences.protobuf.J_2.r(this.list, 1);
        this.list.setAdapter(this.adapter);
        subjectField.setOnClickListener(new VisibilityToggleListener(this));

    }
}
