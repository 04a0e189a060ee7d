package app.handler;

import android.os.Handler;
import android.os.Message;

import app.tasks.PendingTask;

/**
 * Main-looper callback: message 1 carries a PendingTask posted by DialogActionHandler.runOrPost,
 * which is run here.
 */
public final class MainHandlerCallback implements Handler.Callback {

    public final int kind;

    public MainHandlerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        ((PendingTask) message.obj).execute();
        return true;
    }
}
