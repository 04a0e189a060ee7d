package app.database;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

public final class PendingMessenger {
    // Set by AppDatabase_Impl when this object serves as a Room DAO: the database and the
    // insert adapter and statements its callers bind through.
    public Object database;
    public Object insertAdapter;
    public Object statement;
    public Object secondStatement;

    public Object lock;
    public static PendingMessenger instance;
    public Object handler;
    public Object current;
    public Object next;

    /**
     * Only variants other than 3 create a main-looper Handler. The methods that cast handler to
     * Handler require an instance built that way.
     */
    public PendingMessenger(int variant) {
        switch (variant) {
            case 3:
                this.lock = new r.b_2(0);
                this.handler = new SparseArray<>();
                this.current = new r.e_2();
                this.next = new r.b_2(0);
                return;
            default:
                this.lock = new Object();
                this.handler = new Handler(Looper.getMainLooper(), new Y3.d(this, 1));
                return;
        }
    }

    /**
     * Posts what=1 with event as arg1 only while the record still yields a request. Otherwise
     * nothing is sent and it returns false.
     */
    public static boolean queue(d1.c_2 record, int event) {
        d1.d request = (d1.d) record.a.get();
        if (request != null) {
            Handler requestHandler = d1.j_2.d;
            requestHandler.sendMessage(requestHandler.obtainMessage(1, event, 0, request.a));
            return true;
        }
        return false;
    }

    public static PendingMessenger getInstance() {
        if (instance == null) {
            // Variant 2 takes the Handler branch.
            instance = new PendingMessenger(2);
        }
        return instance;
    }

    /**
     * Messages are keyed by the current record. Only its queued messages are dropped, and only
     * when req is that record's request.
     */
    public void clearPending(d1.d req) {
        synchronized (this.lock) {
            if (isPending(req)) {
                ((Handler) this.handler).removeCallbacksAndMessages((d1.c_2) this.current);
            }
        }
    }

    public boolean isPending(d1.d request) {
        d1.c_2 current = (d1.c_2) this.current;
        // Uses identity comparison, so a null request is never pending.
        return current != null && request != null && current.a.get() == request;
    }

    /**
     * Removing first keeps at most one queued timeout per record. The new one fires after 2750 ms.
     */
    public void sendTimeout(d1.c_2 ref) {
        Handler handler = (Handler) this.handler;
        handler.removeCallbacksAndMessages(ref);
        handler.sendMessageDelayed(Message.obtain(handler, 0, ref), 2750);
    }

    // Promotes the next record to current and posts it; clears current when its target is gone.
    public void makePending() {
        d1.c_2 pending = (d1.c_2) this.next;
        if (pending != null) {
            this.current = pending;
            this.next = null;
            d1.d request = (d1.d) pending.a.get();
            if (request != null) {
                Handler requestHandler = d1.j_2.d;
                requestHandler.sendMessage(requestHandler.obtainMessage(0, request.a));
                return;
            }
            this.current = null;
        }
    }

    public PendingMessenger() {
    }
}
