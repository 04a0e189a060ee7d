/*
 * Subclasses supply the title, the model type key and the API call. initViews fills a
 * ReportReasonSelector from the social_report rows of that type. A send tap checks that a reason
 * is ticked, disables the button, then enqueues the subclass's call. Success shows a toast and
 * closes the screen; a message re-enables sending.
 */
package common;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;

import app.callbacks.AppUtils;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.entities.SocialReport;
import net.welretro.android.webservice.ApiCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The report screen of a post, a reel or a profile: the stored report categories of the
 * subclass's type to check, a description, and a send button that submits the subclass's call.
 */
public abstract class BaseReportActivity extends BaseActivity implements View.OnClickListener {
    public ReportReasonSelector reasonSelector;
    public EditText descriptionInput;
    public TextView sendButton;

    /**
     * Called only after at least one reason is checked, so a subclass may read reasonSelector and
     * descriptionInput while building it. A new call is made on each send.
     */
    public abstract Call createReportCall();

    public abstract String getTitleText();

    /**
     * The value matched against social_report.type. A type with no stored rows leaves the selector
     * empty, and sending then always stops at the choose-reason toast.
     */
    public abstract String getReportType();

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_report;
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) findViewById(R.id.report_title)).setText(getTitleText());
        // The selector must exist before loadReasons fills it and before any click reaches
        // onClick, which reads it.
        reasonSelector = new ReportReasonSelector((LinearLayout) findViewById(R.id.report_reasons));
        reasonSelector.setReasons(loadReasons(getReportType()));
        descriptionInput = findViewById(R.id.report_description);
        sendButton = findViewById(R.id.report_send);
        sendButton.setOnClickListener(this);
        findViewById(R.id.report_back).setOnClickListener(this);
    }

    /**
     * The report categories the splash stored for this model type.
     */
    public static ArrayList<SocialReport> loadReasons(String type) {
        RoomDatabase db = AppDatabase.getInstance(MyApplication.appContext).getSocialReportDao().database;
        // Room's pooled query with one argument slot. Bound indices are 1-based, so type fills the
        // single ?.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, title FROM social_report WHERE type = ?", 1);
        query.bindString(1, type);
        ArrayList<SocialReport> reasons = new ArrayList<>();
        Cursor cursor = db.query(query);
        // The finally block closes the cursor and returns the pooled query even when reading a row
        // throws.
        try {
            while (cursor.moveToNext()) {
                SocialReport report = new SocialReport();
                report.setId(cursor.getInt(0));
                report.setTitle(cursor.isNull(1) ? null : cursor.getString(1));
                reasons.add(report);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return reasons;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.report_back) {
            finish();
            return;
        }
        if (view.getId() != R.id.report_send) {
            return;
        }
        if (reasonSelector.getSelectedReason().isEmpty()) {
            AppUtils.showToast(this, AppUtils.getLocalizedString(R.string.report_choose_reason));
            return;
        }
        // Disabled before the request so a second tap cannot send a duplicate report. Only
        // onMessage turns it back on, since success finishes the screen.
        sendButton.setEnabled(false);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onApiSuccess(Call call, Response response) {
                stopLoading(false);
                AppUtils.showToast(BaseReportActivity.this, AppUtils.getLocalizedString(R.string.report_sent));
                finish();
            }

            @Override
            public void onMessage(String message) {
                sendButton.setEnabled(true);
            }
        };
        // Set before the call is enqueued so it is in place by the time any response arrives.
        callback.activity = this;
        AppUtils.enqueueIfOnline(createReportCall(), callback, this);
    }
}
