/*
 * Receives share progress from ShareController and ignores it: busy changes and the ready signal
 * both do nothing.
 */
package sheets;

import app.ui.ShareController;

public final class ShareCompletionListener implements ShareController.ShareListener {
    public ShareCompletionListener() {
    }

    @Override
    public void setBusy(boolean busy) {
    }

    @Override
    public void onShareReady() {
    }
}
