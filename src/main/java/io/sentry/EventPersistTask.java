package io.sentry;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import app.executor2.ExecutorConfig;
import transport.EncodedEvent;
import transport.EventRequest;

/**
 * The app's own deferred step for an event handed to the transport (it is not Sentry's code). Kind
 * 3 stores the prepared event for the request's backend and asks the work scheduler for an upload.
 */
public final class EventPersistTask implements Runnable {
    public final Object config;
    public final Object request;
    public final Object event;
    public final int kind;

    public EventPersistTask(Object config, Object request, Object event, int kind) {
        this.config = config;
        this.request = request;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ExecutorConfig config = (ExecutorConfig) this.config;
            EventRequest request = (EventRequest) this.request;
            EncodedEvent event = (EncodedEvent) this.event;
            TransportContext context = TransportContext.builder().setBackendName(request.backendName).build();
            EventInternal stored = EventInternal.builder()
                    .setTransportName(event.name)
                    .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), event.payload))
                    .setEventMillis(System.currentTimeMillis())
                    .setUptimeMillis(android.os.SystemClock.elapsedRealtime())
                    .build();
            config.repository.persist(context, stored);
            config.store.schedule(context, 1);
        }
    }
}
