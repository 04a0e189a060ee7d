/*
 * Adapter listener for the rows of CustomShareSheet that keeps a reference to that sheet.
 */
package sheets;

import app.ui.adapters.ShareAppAdapter;

public final class ShareAppsListener implements ShareAppAdapter.ShareAppListener {

    public final CustomShareSheet sheet;

    public ShareAppsListener(CustomShareSheet sheet) {
        this.sheet = sheet;
    }

}
