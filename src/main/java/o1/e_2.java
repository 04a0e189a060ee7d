package o1;

/**
 * Stand-in for the cast session state the player asks about (is a session up, and does the
 * remote queue hold a current, next or previous stream). This build ships no cast framework, so
 * no session is ever up: c() answers false and a() has no session to give.
 */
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
