/*
 * Builds a contact-support bottom sheet with a subject field, a category list loaded from the
 * local database and a detail box. Tapping the subject toggles the category list. Tapping send
 * checks that a subject is present, then opens a mail chooser addressed to the support address
 * from the stored init settings, with the subject, the user code and the details filled in. The
 * sheet is dismissed whether or not the chooser finds an app.
 */
package sheets;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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

import app.ui.adapters.ContactUsCategoryAdapter;
import app.dialogs.UserPreferences;
import database.MusicSearchDatabase;
import net.welretro.android.R;
import net.welretro.android.struct.AppSettings;
import net.welretro.android.struct.IdTitle;
import utils.AppUtils;

public class ContactUsSheet extends BaseBottomSheet implements View.OnClickListener {
    public FragmentActivity activity;
    public EditText problemDetail;
    public RecyclerView categoryList;
    public TextView subjectText;
    public UserPreferences preferences;
    public MusicSearchDatabase account;

    /**
     * Replaced in onViewCreated by the database's list, so this initial empty list only matters
     * before the view is created.
     */
    public ArrayList<IdTitle> categories = new ArrayList<>();
    public ContactUsCategoryAdapter categoryAdapter;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        ContactUsSheet.this.rootView = View.inflate(getActivity(), R.layout.bottom_sheet_contact_us, null);
        return ContactUsSheet.this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ContactUsSheet.this.activity = getActivity();
        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.contactUs), R.drawable.ic_contact_us);
        preferences = new UserPreferences();
        // The database supplies both the categories below and, on send, the support address.
        account = AppUtils.getDatabase();
        subjectText = (TextView) ContactUsSheet.this.rootView.findViewById(R.id.txt_subject);
        categoryList = (RecyclerView) ContactUsSheet.this.rootView.findViewById(R.id.rec_category);
        problemDetail = (EditText) ContactUsSheet.this.rootView.findViewById(R.id.edt_problemDetail);
        ((TextView) ContactUsSheet.this.rootView.findViewById(R.id.txt_send)).setOnClickListener(ContactUsSheet.this);
        // Clearing and then reassigning drops categories left from an earlier view creation; the
        // adapter is built on the newly loaded list.
        categories.clear();
        categories = account.getContactUsCategories();

        categoryAdapter = new ContactUsCategoryAdapter(categories, new ContactCategoryListener(this));
        androidx.datastore.preferences.protobuf.J_2.r(categoryList, 1);
        categoryList.setAdapter(categoryAdapter);

        // Tapping the subject shows the category list when it is hidden and hides it when it is
        // visible.
        subjectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryList.getVisibility() == View.VISIBLE) {
                    categoryList.setVisibility(View.GONE);
                } else {
                    categoryList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_send:
                AppSettings t = account.getInitSetting();
                // An empty subject stops the send with a toast and leaves the sheet open.
                if (subjectText.getText().toString().equals("")) {
                    AppUtils.showToast(activity, AppUtils.getStringRes(R.string.pleaseSelectATitle));
                    return;
                }
                String[] to = new String[]{t.getSupportEmail()};
                Intent intent = new Intent("android.intent.action.SENDTO");
                // SENDTO with a mailto: data URI limits the chooser to mail apps, and the
                // recipient goes in EXTRA_EMAIL.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", to);
                intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.ticketSubject) + "  " + subjectText.getText().toString());
                // The body is the user-code label followed by the stored USER_CODE value, which
                // string concatenation turns into the text null when absent, then the description
                // label and the typed details on separate lines.
                intent.putExtra("android.intent.extra.TEXT", getString(R.string.user_code) + preferences.userPrefs.getString("USER_CODE", null) + "\n" + getString(R.string.description) + "\n" + problemDetail.getText().toString());
                // If no app can handle the chooser, the exception is swallowed and the sheet still
                // closes.
                try {
                    activity.startActivity(Intent.createChooser(intent, ""));
                } catch (ActivityNotFoundException e) {
                }
                dismiss();
                return;
            default:
                return;
        }
    }
}
