// A growable run of bytes held in a circular list of segments, the source of a SegmentedByteString.
package app.bytes;

public final class Buffer {
    /** First segment of the ring (its prev is the tail), or null while the buffer is empty. */
    public Segment head;
    /** Number of bytes held across all segments. */
    public long size;

    /**
     * Appends {@code byteCount} bytes of {@code source} from {@code offset}, filling the tail segment
     * before adding new ones of {@link Segment#SIZE} bytes.
     */
    public void write(byte[] source, int offset, int byteCount) {
        Util.checkOffsetAndCount(source.length, offset, byteCount);
        int limit = offset + byteCount;
        while (offset < limit) {
            Segment tail = writableSegment();
            int toCopy = Math.min(limit - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
    }

    /** Returns the tail segment when it owns its array and has room, else a new empty tail. */
    private Segment writableSegment() {
        if (head == null) {
            head = new Segment(new byte[Segment.SIZE], 0, 0, false, true);
            return head.next = head.prev = head;
        }
        Segment tail = head.prev;
        if (!tail.owner || tail.limit == Segment.SIZE) {
            tail = tail.push(new Segment(new byte[Segment.SIZE], 0, 0, false, true));
        }
        return tail;
    }
}
