package app.util3;

/** A byte array read from front to back: b is the read position, c the limit, a_3 the data. */
public final class t_2 {
    public byte[] a_3;
    public int b;
    public int c;

    public t_2() {
        a_3 = new byte[0];
    }

    public t_2(byte[] data) {
        a_3 = data;
        c = data.length;
    }

    /** Bytes left to read. */
    public int a() {
        return c - b;
    }

    /** Sets the read position. */
    public void G(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException();
        }
        b = position;
    }

    /** Skips bytes. */
    public void H(int count) {
        G(b + count);
    }

    /** Reads one unsigned byte. */
    public int v() {
        return a_3[b++] & 0xFF;
    }

    /** Reads an unsigned big-endian 16-bit value. */
    public int A() {
        return (v() << 8) | v();
    }

    /** Reads a big-endian 32-bit int. */
    public int h() {
        return (v() << 24) | (v() << 16) | (v() << 8) | v();
    }
}
