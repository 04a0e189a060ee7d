package picture;

import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;

/**
 * Reads a FLAC picture block (as carried Base64-encoded in a METADATA_BLOCK_PICTURE Vorbis
 * comment) into a PictureFrame. ExoPlayer 2.14.2 has no public reader for it.
 */
public final class PictureParser {
    private PictureParser() {
    }

    /**
     * The block is big-endian: picture type, MIME type length and ASCII MIME type, description
     * length and UTF-8 description, width, height, colour depth, colour count, then the length of
     * the picture data and the data itself.
     */
    public static PictureFrame parse(ParsableByteArray block) {
        int pictureType = block.readInt();
        int mimeTypeLength = block.readInt();
        String mimeType = block.readString(mimeTypeLength, StandardCharsets.US_ASCII);
        int descriptionLength = block.readInt();
        String description = block.readString(descriptionLength, StandardCharsets.UTF_8);
        int width = block.readInt();
        int height = block.readInt();
        int depth = block.readInt();
        int colors = block.readInt();
        int pictureDataLength = block.readInt();
        byte[] pictureData = new byte[pictureDataLength];
        block.readBytes(pictureData, 0, pictureDataLength);
        return new PictureFrame(pictureType, mimeType, description, width, height, depth, colors, pictureData);
    }
}
