package j;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * The app's own themed context (the shrinker put it in package j): b is the theme it answers with
 * once set, a(configuration) the configuration its resources use.
 */
public class d extends ContextThemeWrapper {
    public Resources.Theme b;

    public d(Context base) {
        super(base, 0);
    }

    public void a(Configuration configuration) {
        applyOverrideConfiguration(configuration);
    }

    @Override
    public Resources.Theme getTheme() {
        return b != null ? b : super.getTheme();
    }
}
