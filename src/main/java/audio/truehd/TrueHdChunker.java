/*
 * Callers run detectSyncHeader on the input first; until it sets syncFound, appendChunk only
 * checks contiguity and queues nothing. The first queued sample sets the chunk's time and flags
 * value, every sample adds its size, and the latest offset is kept. The chunk is written through
 * flush once 16 samples are queued, and callers call flush themselves to emit a partial chunk.
 */
package audio.truehd;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

/**
 * Collects TrueHD samples into chunks of up to 16 samples once a major sync header has been seen,
 * and writes each chunk's metadata to the track output as a single sample.
 */
public final class TrueHdChunker {
    /**
     * Scratch space for the 10 peeked header bytes, reused on each detection attempt.
     */
    public final byte[] headerBuffer = new byte[10];
    public boolean syncFound;

    // Queued chunk state.
    public int queuedChunks;
    public long firstTimeUs;
    public int firstSampleOffset;
    public int accumulatedSize;
    public int nextOffset;

    public final void flush(TrackOutput trackOutput, TrackOutput.CryptoData sampleMetadata) {
        // Nothing is written when no samples are queued, so a second flush in a row writes
        // nothing.
        if (queuedChunks > 0) {
            trackOutput.sampleMetadata(firstTimeUs, firstSampleOffset, accumulatedSize, nextOffset, sampleMetadata);
            this.queuedChunks = 0;
        }
    }

    public final void appendChunk(TrackOutput trackOutput, long timeUs, int flags, int size, int offset, TrackOutput.CryptoData sampleMetadata) {
        // This check runs even before sync is found. Example: with nextOffset 100, size 40 and
        // offset 50, 100 > 90 and the call throws. The initial nextOffset of 0 cannot trigger it
        // for non-negative arguments.
        if (this.nextOffset > size + offset) {
            throw new IllegalStateException("TrueHD chunk samples must be contiguous in the sample queue.");
        }
        if (this.syncFound) {
            int previousCount = this.queuedChunks;
            this.queuedChunks = previousCount + 1;
            // Only the first sample of a chunk records its time and flags value and resets the
            // size total; later samples just add their size and move nextOffset.
            if (previousCount == 0) {
                this.firstTimeUs = timeUs;
                this.firstSampleOffset = flags;
                this.accumulatedSize = 0;
            }
            this.accumulatedSize += size;
            this.nextOffset = offset;
            // Example: the 16th append raises queuedChunks to 16 and calls flush, which writes one
            // sample covering all 16 sizes and resets the count to 0.
            if (this.queuedChunks >= 16) {
                flush(trackOutput, sampleMetadata);
            }
        }
    }

    public final void detectSyncHeader(ExtractorInput peekableInput) throws IOException {
        // Once syncFound is set, later calls return without peeking, and nothing in this class
        // clears it.
        if (!this.syncFound) {
            byte[] header = this.headerBuffer;
            int sampleCount = 0;
            // Resetting the peek position right after peeking leaves the input's read position
            // where it was, so no bytes are consumed.
            peekableInput.peekFully(header, 0, 10);
            peekableInput.resetPeekPosition();
            // Major sync signature 0xF8 0x72 0x6F followed by 0xBA or 0xBB.
            if (header[4] == -8 && header[5] == 114 && header[6] == 111) {
                byte formatByte = header[7];
                if ((formatByte & 0xfe) == 186) {
                    boolean isMlp = (formatByte & 0xff) == 187;
                    // The & 7 mask keeps the shift between 0 and 7 even for negative bytes, so a
                    // matching signature always gives a non-zero sampleCount between 40 and 5120.
                    // For example, 0x20 gives 40 << 2 = 160. The value is only tested against
                    // zero.
                    sampleCount = 40 << (header[isMlp ? 9 : 8] >> 4 & 7);
                }
            }
            if (sampleCount != 0) {
                this.syncFound = true;
            }
        }
    }
}
