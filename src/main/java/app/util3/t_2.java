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

    /** Reads an unsigned big-endian 32-bit value. */
    public long w() {
        return h() & 0xFFFFFFFFL;
    }

    /**
     * Reads a UTF-8 style coded number (as in FLAC frame headers): the leading ones of the first
     * byte give the byte count, each following byte adds six bits. A malformed first or
     * continuation byte throws NumberFormatException and leaves the position unchanged.
     */
    public long B() {
        int first = a_3[b] & 0xFF;
        int length;
        long value;
        if ((first & 0x80) == 0) {
            length = 1;
            value = first;
        } else {
            int ones = 0;
            while (ones < 8 && (first & (0x80 >> ones)) != 0) {
                ones++;
            }
            if (ones < 2 || ones > 7) {
                throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
            }
            length = ones;
            value = first & ((1 << (7 - ones)) - 1);
        }
        for (int i = 1; i < length; i++) {
            int next = a_3[b + i] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3F);
        }
        b += length;
        return value;
    }

    /** A ParsableByteArray over the same data and limit, positioned where this reader is. */
    public com.google.android.exoplayer2.util.ParsableByteArray toParsableByteArray() {
        com.google.android.exoplayer2.util.ParsableByteArray array = new com.google.android.exoplayer2.util.ParsableByteArray(a_3, c);
        array.setPosition(b);
        return array;
    }
}
