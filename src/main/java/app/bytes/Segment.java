// One block of a Buffer's bytes: the slice data[pos, limit), linked into the buffer's ring of segments.
package app.bytes;

public final class Segment {
    /** The size of the byte array a Buffer gives each new segment. */
    public static final int SIZE = 8192;

    public final byte[] data;
    /** The first byte of this segment's data. */
    public int pos;
    /** The first byte past this segment's data, where the next write goes. */
    public int limit;
    /** True when another segment or a byte string reads the same array, so its bytes must not change. */
    public boolean shared;
    /** True when this segment may append to the array (a buffer never appends to one it does not own). */
    public boolean owner;
    /** Next segment in the ring. */
    public Segment next;
    /** Previous segment in the ring. */
    public Segment prev;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /** Links {@code segment} into the ring right after this one and returns it. */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
