/*
 * Stand-in, written for this app, for the remote-playback (cast) session library the player asks
 * whether a session is up and whether its queue holds a current, next or previous stream; no
 * registry here serves it under this name. No session is ever up: c() answers false and a() has
 * no session to give.
 */
package o1;

public final class e_2 {
    private e_2() {
    }

    /** Whether a remote session is up. */
    public static boolean c() {
        return false;
    }

    /** The remote session; none in this build. */
    public static Session a() {
        return null;
    }

    /** A remote session: j() is its media client. */
    public interface Session {
        Client j();
    }

    /** The remote media client: d() is its queue. */
    public interface Client {
        Queue d();
    }

    /** The remote queue: a() the current, b() the next and c() the previous item. */
    public interface Queue {
        Item a();

        Item b();

        Item c();
    }

    /** A remote queue item: b() whether it holds a stream. */
    public interface Item {
        boolean b();
    }
}
