package app.util3;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Shared static helpers in one holder: CRC-8 table, equality, list moves, inflate. */
public final class MediaUtil {

    /** CRC-8 lookup table, polynomial 0x07, MSB first. */
    public static final int[] CRC8_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            CRC8_TABLE[i] = crc;
        }
    }

    private MediaUtil() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Moves the items in [from, to) of the list so that they start at newIndex. */
    public static <T> void moveItems(List<T> list, int from, int to, int newIndex) {
        ArrayList<T> removed = new ArrayList<>();
        for (int i = to - from - 1; i >= 0; i--) {
            removed.add(0, list.remove(from + i));
        }
        list.addAll(Math.min(newIndex, list.size()), removed);
    }

    /**
     * Inflates the remaining bytes of input into output (replacing its content, position 0).
     * Returns false if input holds nothing or the stream is malformed.
     */
    public static boolean inflate(ByteArrayReader input, ByteArrayReader output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] outputData = output.data;
        if (outputData.length < input.bytesLeft()) {
            outputData = new byte[input.bytesLeft() * 2];
        }
        inflater.reset();
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(outputData, outputSize, outputData.length - outputSize);
                if (inflater.finished()) {
                    output.data = outputData;
                    output.position = 0;
                    output.limit = outputSize;
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == outputData.length) {
                    byte[] grown = new byte[outputData.length * 2];
                    System.arraycopy(outputData, 0, grown, 0, outputSize);
                    outputData = grown;
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
