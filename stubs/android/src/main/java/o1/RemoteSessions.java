/*
 * Stand-in, written for this app, for the remote-playback (cast) session library the player asks
 * whether a session is up and whether its queue holds a current, next or previous stream; no
 * registry here serves it. No session is ever up: isSessionUp() answers false and
 * currentSession() has no session to give.
 */
package o1;

public final class RemoteSessions {
    private RemoteSessions() {
    }

    /** Whether a remote session is up. */
    public static boolean isSessionUp() {
        return false;
    }

    /** The remote session; none in this build. */
    public static Session currentSession() {
        return null;
    }

    /** A remote session. */
    public interface Session {
        Client mediaClient();
    }

    /** The remote media client. */
    public interface Client {
        Queue queue();
    }

    /** The remote queue. */
    public interface Queue {
        Item current();

        Item next();

        Item previous();
    }

    /** A remote queue item. */
    public interface Item {
        /** Whether it holds a stream. */
        boolean hasStream();
    }
}
