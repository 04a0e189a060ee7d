/*
 * Dialog that offers either a premium plan or a demo play of the collection. onCreate builds the
 * bottom text in three parts: the dialog message, then the be-premium string in yellow bold at 1.1
 * times size, then the same string again covered by an arrow image. Tapping the bottom text opens
 * the plan screen and leaves the dialog open. Tapping play-demo reloads the collection's tracks
 * from 0 with the loader's current sort order, then dismisses.
 */
package dialogs;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.collection.CollectionFragment;
import app.collection.MainFragmentHost;


import net.welretro.android.R;

import utils.AppUtils;

public final class PremiumCollectionDialog extends BaseDialog {
    public View rootView;
    public TextView bottomTextView;
    public TextView playDemoView;
    /**
     * Declared as the empty callback interface, but the play-demo handler casts it to
     * MainFragmentHost. The constructor only accepts a MainFragmentHost, which is what lets that
     * cast succeed.
     */
    public final PremiumCollectionCallback callback;

    public interface PremiumCollectionCallback {
    }

    public PremiumCollectionDialog(androidx.fragment.app.FragmentActivity activity, MainFragmentHost callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium_collection_dialog);
        Window window = getWindow();
        View decorView = window.getDecorView();
        rootView = decorView.getRootView();
        bottomTextView = (TextView) findViewById(R.id.txt_bottomText);
        playDemoView = (TextView) findViewById(R.id.txt_playDemo);
        AppUtils.setupHeader(this, rootView, "");
        TextView bottomText = bottomTextView;
        String s1 = AppUtils.getStringRes(R.string.premiumCollectionDialogText);
        androidx.fragment.app.FragmentActivity ctx = activity;
        String s2 = ctx.getString(R.string.bePremium);
        bottomText.append(s1);
        // The leading space keeps the highlighted words apart from the message text before them.
        String suffix = " " + s2;
        CharSequence bold = AppUtils.buildColoredBoldSpan(suffix, 1.1f, ctx, R.color.colorYellow);
        bottomText.append(bold);
        // The image span covers the whole copied string, from 0 to its length, so the text is
        // drawn as the arrow icon instead of letters. For a 5-character string the span runs from
        // 0 to 5.
        ImageSpan arrowSpan = new ImageSpan(ctx, R.drawable.ic_arrow_right);
        SpannableStringBuilder arrowSb = new SpannableStringBuilder(s2);
        int len = s2.length();
        arrowSb.setSpan(arrowSpan, 0, len, 0);
        bottomText.append(arrowSb);
        bottomTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidx.fragment.app.FragmentActivity activity = dialogs.PremiumCollectionDialog.this.activity;
                app.util.AppUtils.openPlan(activity, null);
            }
        });
        playDemoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.PremiumCollectionDialog dialog = dialogs.PremiumCollectionDialog.this;
                MainFragmentHost host = (MainFragmentHost) dialog.callback;
                CollectionFragment collectionFragment = host.collectionFragment;
                String order = collectionFragment.trackLoader.sortOrder;
                collectionFragment.loadTracks(0, order);
                dismiss();
            }
        });
    }
}
