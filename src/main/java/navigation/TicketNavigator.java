package navigation;

import android.content.Context;

/**
 * Opens the support screens, under the name the older ticket screens call.
 */
public final class TicketNavigator {

    private TicketNavigator() {
    }

    public static void openAddTicket(Context context) {
        app.util.AppUtils.openAddTicket(context);
    }
}
