package media;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress dialog a report screen holds while a report is on its way; the report confirmation
 * closes it before the request is sent.
 */
public class ReportProgressDialog extends Dialog {

    public ReportProgressDialog(Context context) {
        super(context);
    }
}
