package app.dialog2;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.ui.GlideImageLoader;
import app.dialogs.UserPreferences;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Collection;

/**
 * Dialog whose layout is chosen by {@code mode}: 0 offers premium or queue playback,
 * 1 asks for feedback, any other value shows an updated collection.
 */
public final class ChoiceDialog extends BaseDialog {

    /**
     * Fixed at construction. It selects the layout, and it decides what view1, view2, field1 and
     * field2 hold after onCreate.
     */
    public final int mode;
    /**
     * These are typed loosely because each mode stores different widgets here. Mode 0 holds the
     * root view and the queue button, mode 1 the no and yes frames, and other modes the cover
     * image and track count.
     */
    public View view1, view2;
    /**
     * In mode 0 field1 is the premium TextView. In mode 1 it is the close icon, and field2 is the
     * UserPreferences that the survey listeners edit. In other modes field1 must already hold a
     * Collection before onCreate runs.
     */
    public Object field1, field2;
    /** What PlaylistQueueListener plays from: a TextStylerCallbacks holding the collection screen and its tracks. */
    public Object sessionStore;
    /** Mode 0: what the queue button plays, when the caller gives it as a listener instead. */
    public Runnable listener;

    public ChoiceDialog(FragmentActivity activity, int mode) {
        super(activity);
        this.mode = mode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            case 0: {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_open_playlist);
                view1 = getWindow().getDecorView().getRootView();
                field1 = (TextView) findViewById(R.id.playlist_premium);
                view2 = (TextView) findViewById(R.id.playlist_queue);
                AppUtils.setupDialogTitle(this, view1, "");
                TextView premiumView = (TextView)field1;
                String prefix = AppUtils.getLocalizedString(R.string.new_get);
                String planName = activity.getString(R.string.plan_premium);
                premiumView.append(prefix);
                premiumView.append(AppUtils.boldSpannable(" " + planName, 1.1F, activity, R.color.textColor));
                // The ImageSpan covers the whole plan name, so that text shows as the premium icon
                // after the bold name.
                SpannableStringBuilder iconText = new SpannableStringBuilder(planName);
                iconText.setSpan(new ImageSpan(activity, R.drawable.ic_premium_system), 0, planName.length(), 0);
                premiumView.append(iconText);
                ((TextView)field1).setOnClickListener(new PremiumPlayListener(this));
                ((TextView)view2).setOnClickListener(new PlaylistQueueListener(this));
                return;
            }
            case 1: {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_feedback_question);
                view2 = (FrameLayout) findViewById(R.id.feedback_yes);
                view1 = (FrameLayout) findViewById(R.id.feedback_no);
                field1 = (ImageView) findViewById(R.id.messages_close);
                // SurveyYesClickListener and SurveyNoClickListener cast field2 to UserPreferences,
                // so it is assigned before their clicks can fire.
                field2 = new UserPreferences();
                ((FrameLayout)view2).setOnClickListener(new SurveyYesClickListener(this));
                ((FrameLayout)view1).setOnClickListener(new SurveyNoClickListener(this));
                ((ImageView)field1).setOnClickListener(new SkipClickListener(this));
                AppUtils.setupDialogTitle(this, getWindow().getDecorView().getRootView(), AppUtils.getLocalizedString(R.string.new_feedback));
                return;
            }
            default: {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_collection_updated);
                AppUtils.setupDialogTitle(this, getWindow().getDecorView().getRootView(), AppUtils.getLocalizedString(R.string.new_collection_updated));
                view1 = (ImageView) findViewById(R.id.collection_cover);
                view2 = (TextView) findViewById(R.id.collection_tracks);
                TextView viewButton = findViewById(R.id.collection_view);
                viewButton.setOnClickListener(new PlayListSaveClickListener(this));
                ((TextView)view2).setText(String.valueOf(((Collection)field1).getUpdatedTracks()));
                GlideImageLoader.loadImage(MyApplication.appContext, ((Collection)field1).getImage(), (ImageView)view1, null);
            }
        }

    }
}
