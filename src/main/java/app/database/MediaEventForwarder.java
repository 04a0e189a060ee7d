package app.database;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import W2.A_2;
import W2.F_2;
import W2.j_2;
import W2.q_2;
import W2.v_2;

/** Forwards media source and DRM events of a child source, translating window index, period id and media times. */
public final class MediaEventForwarder
        implements F_2, x2.n_2 {
    // Set by AppDatabase_Impl when this object serves as a Room DAO: the database and the
    // insert adapter and statements its callers bind through.
    public Object database;
    public Object insertAdapter;
    public Object statement;
    public Object secondStatement;


    public Object drmListener;
    public Object mediaSourceListener;
    public Object mediaSourceManager;
    public Object timeline;

    /**
     * Like every callback here, this reads its listener only after updateListeners, which may
     * replace it. Reversing that order would report against the previous window or period.
     */
    @Override
    public void A(
            int windowIndex, A_2 mediaPeriodId) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((x2.m_2) this.drmListener).b();
        }
    }

    @Override
    public void C(
            int windowIndex,
            A_2 mediaPeriodId,
            q_2 loadEventInfo,
            v_2 mediaLoadData) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((C2.a_2) this.mediaSourceListener).A(loadEventInfo, translateMediaLoadData(mediaLoadData));
        }
    }

    @Override
    public void E(
            int windowIndex, A_2 mediaPeriodId) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((x2.m_2) this.drmListener).e();
        }
    }

    @Override
    public void G(
            int windowIndex, A_2 mediaPeriodId, int mode) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((x2.m_2) this.drmListener).c(mode);
        }
    }

    @Override
    public void H(
            int windowIndex,
            A_2 mediaPeriodId,
            q_2 loadEventInfo,
            v_2 mediaLoadData) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((C2.a_2) this.mediaSourceListener).u(loadEventInfo, translateMediaLoadData(mediaLoadData));
        }
    }

    @Override
    public void I(
            int windowIndex, A_2 mediaPeriodId, Exception exception) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((x2.m_2) this.drmListener).d(exception);
        }
    }

    /**
     * Returns false, dropping the event, only when a non-null period id has no match in the child
     * source. A null period id passes on as null, and the window index is still translated.
     */
    public boolean updateListeners(
            int windowIndex, A_2 mediaPeriodId) {
        A_2 mediaPeriodIdInSource = null;
        Object timeline = this.timeline;

        j_2 childSource = (j_2) this.mediaSourceManager;
        if (mediaPeriodId != null) {
            mediaPeriodIdInSource = childSource.u(timeline, mediaPeriodId);
            if (mediaPeriodIdInSource == null) {
                // The child source has no matching period.
                return false;
            }
        }

        int windowIndexInSource = childSource.x(windowIndex, timeline);
        C2.a_2 mediaSourceListener = (C2.a_2) this.mediaSourceListener;
        // Listeners are rebuilt only when the window or period differs, so repeated events for the
        // same period reuse one object.
        if (mediaSourceListener.i == windowIndexInSource && app.util3.A_2.a((A_2) mediaSourceListener.j, mediaPeriodIdInSource)) {
            // We are already generating the correct listeners.
        } else {
            this.mediaSourceListener = new C2.a_2((CopyOnWriteArrayList) childSource.j.k, windowIndexInSource, mediaPeriodIdInSource);
        }

        x2.m_2 drmListener = (x2.m_2) this.drmListener;
        if (drmListener.a == windowIndexInSource
                && app.util3.A_2.a(drmListener.b, mediaPeriodIdInSource)) {
            // We are already generating the correct listeners.
        } else {
            this.drmListener = new x2.m_2(childSource.k.c, windowIndexInSource, mediaPeriodIdInSource);
        }

        return true;
    }

    /**
     * Returns the same object when neither time changes, so callers cannot rely on getting a copy.
     * Otherwise b and d are replaced and the other fields are copied. The constructor takes them
     * in the order a, c, f, e, g, which differs from field order.
     */
    public v_2 translateMediaLoadData(v_2 mediaLoadData) {
        Object timeline = this.timeline;

        j_2 childSource = (j_2) this.mediaSourceManager;
        long mediaStartTimeMsInSource = childSource.v(mediaLoadData.b, timeline);
        long mediaEndTimeMsInSource = childSource.v(mediaLoadData.d, timeline);
        if (mediaStartTimeMsInSource == mediaLoadData.b && mediaEndTimeMsInSource == mediaLoadData.d) {
            return mediaLoadData;
        }

        return new v_2(
                mediaLoadData.a,
                mediaLoadData.c,
                (r2.O_2) mediaLoadData.f,
                mediaLoadData.e,
                mediaLoadData.g,
                mediaStartTimeMsInSource,
                mediaEndTimeMsInSource);
    }

    @Override
    public void f(
            int windowIndex, A_2 mediaPeriodId) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((x2.m_2) this.drmListener).a();
        }
    }

    @Override
    public void g(
            int windowIndex,
            A_2 mediaPeriodId,
            q_2 loadEventInfo,
            v_2 mediaLoadData) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((C2.a_2) this.mediaSourceListener).r(loadEventInfo, translateMediaLoadData(mediaLoadData));
        }
    }

    @Override
    public void s(
            int windowIndex,
            A_2 mediaPeriodId,
            v_2 mediaLoadData) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((C2.a_2) this.mediaSourceListener).j(translateMediaLoadData(mediaLoadData));
        }
    }

    @Override
    public void v(
            int windowIndex,
            A_2 mediaPeriodId,
            v_2 mediaLoadData) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((C2.a_2) this.mediaSourceListener).H(translateMediaLoadData(mediaLoadData));
        }
    }

    @Override
    public void y(
            int windowIndex,
            A_2 mediaPeriodId,
            q_2 loadEventInfo,
            v_2 mediaLoadData,
            IOException error,
            boolean wasCanceled) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((C2.a_2) this.mediaSourceListener)
                    .x(loadEventInfo, translateMediaLoadData(mediaLoadData), error, wasCanceled);
        }
    }
}
