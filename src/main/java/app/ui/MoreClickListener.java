/*
 * Single callback that SocialProfileViewHolder fires when its follow frame is tapped.
 */
package app.ui;

public interface MoreClickListener {

    void onMoreClicked();
}
