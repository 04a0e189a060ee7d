package app.util3;

/** A byte array (data) read from front to back, from position up to limit. */
public final class ByteArrayReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteArrayReader() {
        data = new byte[0];
    }

    public ByteArrayReader(byte[] data) {
        this.data = data;
        limit = data.length;
    }

    /** Bytes left to read. */
    public int bytesLeft() {
        return limit - position;
    }

    /** Sets the read position. */
    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    /** Skips bytes. */
    public void skipBytes(int count) {
        setPosition(position + count);
    }

    /** Reads one unsigned byte. */
    public int v() {
        return data[position++] & 0xFF;
    }

    /** Reads an unsigned big-endian 16-bit value. */
    public int readUnsignedShort() {
        return (v() << 8) | v();
    }

    /** Reads a big-endian 32-bit int. */
    public int readInt() {
        return (v() << 24) | (v() << 16) | (v() << 8) | v();
    }

    /** Reads an unsigned big-endian 32-bit value. */
    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /**
     * Reads a UTF-8 style coded number (as in FLAC frame headers): the leading ones of the first
     * byte give the byte count, each following byte adds six bits. A malformed first or
     * continuation byte throws NumberFormatException and leaves the position unchanged.
     */
    public long readUtf8EncodedLong() {
        int first = data[position] & 0xFF;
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
            int next = data[position + i] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3F);
        }
        position += length;
        return value;
    }

    /** A ParsableByteArray over the same data and limit, positioned where this reader is. */
    public com.google.android.exoplayer2.util.ParsableByteArray toParsableByteArray() {
        com.google.android.exoplayer2.util.ParsableByteArray array = new com.google.android.exoplayer2.util.ParsableByteArray(data, limit);
        array.setPosition(position);
        return array;
    }
}
