/*
 * A click listener whose onClick does nothing.
 */
package app.ui.adapters;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {
    }
}
