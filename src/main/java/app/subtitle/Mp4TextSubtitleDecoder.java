/*
 * Decodes a metadata buffer in one of two ways chosen by kind. Kind 0 parses an application
 * information table with a BitReader into AitEntry items. Any other kind reads a single
 * TextSample. The table parse walks nested length-prefixed loops and jumps to each recorded end
 * offset, so unknown fields are skipped.
 */
package app.subtitle;

import app.encoding.Charsets;

import com.bumptech.glide.AppHelpers;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import media.bitstream.BitReader;
import media.metadata.DecoderInput;
import media.metadata.Metadata;
import media.metadata.MetadataEntry;
import media.samples.TextSample;
import app.util3.ByteReader;

public final class Mp4TextSubtitleDecoder extends AppHelpers {
    public final int kind;

    public Mp4TextSubtitleDecoder(int kind) {
        this.kind = kind;
    }

    public static TextSample parseTextSample(ByteReader byteReader) {
        String id = byteReader.readString();
        Objects.requireNonNull(id);
        String text = byteReader.readString();
        Objects.requireNonNull(text);
        // Both strings must be present or requireNonNull throws. The payload is a copy of the
        // bytes from the reader's position to its limit.
        return new TextSample(id, text, byteReader.readLong(), byteReader.readLong(), Arrays.copyOfRange(byteReader.data, byteReader.position, byteReader.limit));
    }

    @Override
    public Metadata u(DecoderInput inputBuffer, ByteBuffer buffer) {
        switch (kind) {
            case 0:
                // 116 is the application information table id
                if (buffer.get() != 116) break;
                byte[] data = buffer.array();
                int limit = buffer.limit();
                BitReader reader = new BitReader(data, limit);
                reader.skipBits(12);
                // length is an end offset in bytes. Example: a 12-bit value of 40 read at byte
                // offset 3 gives 40 + 3 - 4 = 39.
                int length = reader.readBits(12) + reader.getBitPosition() / 8 - 4;
                reader.skipBits(44);
                reader.skipBytes(reader.readBits(12));
                reader.skipBits(16);
                ArrayList entries = new ArrayList();
                while (reader.getBitPosition() / 8 < length) {
                    reader.skipBits(48);
                    int controlCode = reader.readBits(8);
                    reader.skipBits(4);
                    // descriptorEnd is the byte offset after this entry's descriptor loop.
                    int descriptorEnd = reader.readBits(12) + reader.getBitPosition() / 8;
                    String str = null;
                    String url = null;
                    while (reader.getBitPosition() / 8 < descriptorEnd) {
                        int descNum = reader.readBits(8);
                        int descLen = reader.readBits(8);
                        int descEnd = reader.getBitPosition() / 8 + descLen;
                        if (descNum == 2) {
                            int len = reader.readBits(16);
                            reader.skipBits(8);
                            // Tag 2 yields a string only when its 16-bit field is 3. With several
                            // strings, the last one wins.
                            if (len == 3) {
                                while (reader.getBitPosition() / 8 < descEnd) {
                                    int txtLen = reader.readBits(8);
                                    Charset ucs = Charsets.DEFAULT;
                                    byte[] util = new byte[txtLen];
                                    reader.readBytes(txtLen, util);
                                    str = new String(util, ucs);
                                    int urlCount = reader.readBits(8);

                                    for (int k = 0; k < urlCount; k++) {
                                        reader.skipBytes(reader.readBits(8));
                                    }
                                }
                            }
                        } else if (descNum == 21) {
                            Charset ucs = Charsets.DEFAULT;
                            var bytes = new byte[descLen];
                            reader.readBytes(descLen, bytes);
                            url = new String(bytes, ucs);
                        }
                        // Jumping to descEnd skips descriptors of other tags and any bytes left
                        // unread.
                        reader.setBitPosition(descEnd * 8);
                    }
                    reader.setBitPosition(descriptorEnd * 8);
                    if (str != null && url != null) {
                        // An entry is kept only when both tag 2 and tag 21 supplied text; its URL
                        // joins the two.
                        entries.add(new AitEntry(controlCode, str + url));
                    }
                }
                // null when no complete entry was found.
                return entries.isEmpty() ? null : new Metadata(entries);
            default:
                return new Metadata(new MetadataEntry[]{Mp4TextSubtitleDecoder.parseTextSample(new ByteReader(buffer.array(), buffer.limit()))});
        }
        return null;
    }
}
