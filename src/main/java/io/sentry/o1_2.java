package io.sentry;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import app.executor2.ExecutorConfig;
import transport.EncodedEvent;
import transport.EventRequest;

/**
 * The app's own deferred step for an event handed to the transport (the shrinker put it in package
 * io.sentry; it is not Sentry's code). Kind 3 stores the prepared event for the request's backend
 * and asks the work scheduler for an upload.
 */
public final class o1_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public o1_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ExecutorConfig config = (ExecutorConfig) a;
            EventRequest request = (EventRequest) b;
            EncodedEvent event = (EncodedEvent) c;
            TransportContext context = TransportContext.builder().setBackendName(request.backendName).build();
            long now = System.currentTimeMillis();
            EventInternal stored = EventInternal.builder()
                    .setTransportName(event.name)
                    .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), event.payload))
                    .setEventMillis(now)
                    .setUptimeMillis(android.os.SystemClock.elapsedRealtime())
                    .build();
            config.repository.persist(context, stored);
            config.store.schedule(context, 1);
        }
    }
}
