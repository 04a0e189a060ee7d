/*
 * Click listener that ignores every click, because onClick has an empty body.
 */
package lyrics;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
