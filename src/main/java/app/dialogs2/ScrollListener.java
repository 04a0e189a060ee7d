package app.dialogs2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.R;

/**
 * Labels the privacy row of a profile's option sheet with the change it offers: a private profile
 * is offered to be made public, a public one to be made private.
 */
public final class ScrollListener {
    public final Object owner;
    public final FragmentActivity activity;
    public final View view;
    public final int kind;

    public ScrollListener(Object owner, FragmentActivity activity, View view, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.view = view;
        this.kind = kind;
    }

    public void bind(boolean isPrivate) {
        TextView label = view.findViewById(R.id.privacy_text);
        label.setText(isPrivate ? R.string.make_profile_public_title : R.string.make_profile_private_title);
    }
}
