/*
 * Presents the first byteCount bytes of a buffer's segment chain as an immutable byte string,
 * keeping references to the segments' data arrays instead of copying them. The constructor builds
 * a directory that maps logical offsets to (segment, array position). getByte, rangeEquals,
 * hashCode, toByteArray and writeTo walk that directory directly. Most other operations first
 * flatten everything into a new single-array ByteString through toByteString, so each such call
 * copies every byte.
 */
package app.bytes;

import java.util.Arrays;

/** A ByteString made of the segments of a buffer. */
public final class SegmentedByteString extends ByteString {
    /**
     * Data arrays of the captured segments, in buffer order; several entries may be the same array
     * only if the buffer's segments share one.
     */
    public final transient byte[][] segments;
    /**
     * Two halves of length segments.length: the first holds each segment's cumulative exclusive
     * end offset (capped at byteCount), the second holds where that segment's bytes start in its
     * data array.
     */
    public final transient int[] directory;

    /**
     * Example: segments holding 3 bytes from pos 5 and 4 bytes from pos 0, with byteCount 6, give
     * two segments and directory [3, 6, 5, 0].
     */
    public SegmentedByteString(Buffer buffer, int byteCount) {
        // No backing array is passed up; reads here go through segments and directory instead.
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        // First pass only counts segments so both arrays can be sized exactly; it stops as soon as
        // the running total reaches byteCount.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment.
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        // Walk through the buffer again to assign segments and build the directory.
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        int segmentIndex = 0;
        // Second pass repeats the same walk, so it visits the same segments as the first.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            segments[segmentIndex] = s.data;
            offset += s.limit - s.pos;
            // Despite sharing more bytes, only report having up to byteCount.
            directory[segmentIndex] = offset > byteCount ? byteCount : offset;
            directory[segments.length + segmentIndex] = s.pos;
            // The data arrays are now referenced from here rather than copied, so each captured
            // segment is flagged shared.
            s.shared = true;
            segmentIndex++;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            // Equal sizes are required first; rangeEquals then compares segment by segment against
            // the other string.
            ByteString that = (ByteString) o;
            if (that.size() == size()) {
                if (rangeEquals(0, that, 0, size())) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }


    /** Returns the segment that contains {@code pos}. */
    public final int segmentIndex(int pos) {
        // Directory entries are exclusive end offsets, so search for pos+1.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        // A miss returns -(insertion point) - 1, so ~i is the first segment whose end exceeds pos;
        // e.g. pos 4 with ends [3, 6] searches 5, misses, and yields segment 1.
        return i >= 0 ? i : ~i;
    }

    /** Returns a copy of this byte string backed by a single byte array. */
    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public String utf8() {
        return toByteString().utf8();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public byte getByte(int pos) {
        // The last end offset is the total size, so pos must lie in [0, size).
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int i = segmentIndex(pos);
        // Subtracting the previous segment's end turns the logical pos into an offset within
        // segment i, then its start position moves it into the data array.
        int segmentOffset = i == 0 ? 0 : directory[i - 1];
        int segmentPos = directory[segments.length + i];
        return segments[i][pos - segmentOffset + segmentPos];
    }

    @Override
    public int size() {
        return directory[segments.length - 1];
    }

    @Override
    public String base64() {
        return toByteString().base64();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    @Override
    public byte[] toByteArray() {
        int[] directory = this.directory;
        byte[][] segments = this.segments;
        byte[] result = new byte[directory[segments.length - 1]];
        int segmentOffset = 0;
        // Each segment contributes limit minus the previous end offset bytes, placed right after
        // the bytes already copied.
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            System.arraycopy(segments[s], pos, result, segmentOffset, limit - segmentOffset);
            segmentOffset = limit;
        }
        return result;
    }

    @Override
    public ByteString reverse() {
        return toByteString().reverse();
    }

    @Override
    public String hex() {
        return toByteString().hex();
    }

    @Override
    public String toString() {
        return toByteString().toString();
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed, so a string whose
        // hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result != 0) return result;

        // Starting at 1 and folding 31 * result + byte over the bytes in order gives the same
        // value as Arrays.hashCode on the flattened array.
        result = 1;
        int segmentOffset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            for (int j = pos, segmentLimit = limit - segmentOffset + pos;
                 j < segmentLimit; j++) {
                result = 31 * result + segment[j];
            }
            segmentOffset = limit;
        }
        hashCode = result;
        return result;
    }

    @Override
    public ByteString copy() {
        return toByteString().copy();
    }

    @Override
    public void writeTo(Buffer buffer) {
        int segmentOffset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            int segmentSize = limit - segmentOffset;
            // Each new segment refers to the same data array and covers exactly this string's
            // slice of it.
            Segment segment = new Segment(
                    segments[s], pos, pos + segmentSize, true, false);
            // An empty buffer gets a one-element circular list pointing to itself; otherwise the
            // segment goes to push on the tail, head.prev, keeping the original order.
            if (buffer.head == null) {
                segment.prev = segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            segmentOffset = limit;
        }
        // After the loop segmentOffset equals size(), the total bytes appended.
        buffer.size += segmentOffset;
    }

    @Override public boolean rangeEquals(
            int offset, ByteString other, int otherOffset, int byteCount) {
        // Out-of-range requests return false instead of throwing.
        if (offset < 0 || offset > size() - byteCount) return false;

        // Starts at the segment holding offset and compares one segment's worth at a time, never
        // crossing a segment boundary in one call.
        int index = segmentIndex(offset);
        for (int segmentOffset = offset; byteCount > 0; index++) {
            int segmentPos = index == 0 ? 0 : directory[index - 1];
            int segmentLimit = directory[index] - segmentPos + segmentPos;
            int segmentSize = Math.min(byteCount, segmentLimit - segmentOffset);
            int segmentIndex = directory[segments.length + index];
            // Turns the logical offset into an index in the segment's data array: offset within
            // the segment plus the segment's start position.
            int segmentByteOffset = segmentOffset - segmentPos + segmentIndex;
            // Delegates each chunk to the other string's byte-array overload, so both
            // representations compare through the same primitive.
            if (!other.rangeEquals(otherOffset, segments[index], segmentByteOffset, segmentSize)) {
                return false;
            }
            segmentOffset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }

    @Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges are checked so the per-segment array comparison stays in bounds.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int index = segmentIndex(offset);
        for (int segmentOffset = offset; byteCount > 0; index++) {
            int segmentPos = index == 0 ? 0 : directory[index - 1];
            int segmentLimit = directory[index] - segmentPos + segmentPos;
            int segmentSize = Math.min(byteCount, segmentLimit - segmentOffset);
            int segmentIndex = directory[segments.length + index];
            int segmentByteOffset = segmentOffset - segmentPos + segmentIndex;
            // Example: offset 4 with directory [3, 6, 5, 0] starts in segment 1 at array index 4 -
            // 3 + 0 = 1.
            if (!Util.arrayRangeEquals(segments[index], segmentByteOffset, other, otherOffset, segmentSize)) {
                return false;
            }
            segmentOffset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }
}
