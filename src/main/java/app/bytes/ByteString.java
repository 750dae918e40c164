// An immutable run of bytes; SegmentedByteString is the same over a buffer's segments.
package app.bytes;

import java.util.Arrays;

public class ByteString {
    /** The bytes, not copied; null in a SegmentedByteString, which keeps its own. */
    final byte[] data;
    /** Cached hash code; zero until first computed. */
    transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    /** Hands the text and case work to okio's public ByteString over a copy of the bytes. */
    private okio.ByteString asOkio() {
        return okio.ByteString.of(data);
    }

    /** Decodes the bytes as UTF-8. */
    public String utf8() {
        return asOkio().utf8();
    }

    /** Returns the bytes from {@code beginIndex} up to {@code endIndex}, exclusive. */
    public ByteString substring(int beginIndex, int endIndex) {
        return new ByteString(asOkio().substring(beginIndex, endIndex).toByteArray());
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    /** Encodes the bytes as standard Base64. */
    public String base64() {
        return asOkio().base64();
    }

    /** Returns a copy with the ASCII letters A-Z made lowercase. */
    public ByteString toAsciiLowercase() {
        return new ByteString(asOkio().toAsciiLowercase().toByteArray());
    }

    /** Returns a copy with the ASCII letters a-z made uppercase. */
    public ByteString toAsciiUppercase() {
        return new ByteString(asOkio().toAsciiUppercase().toByteArray());
    }

    /** Returns a copy of the bytes. */
    public byte[] toByteArray() {
        return data.clone();
    }

    /** Returns the bytes in reverse order. */
    public ByteString reverse() {
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[data.length - 1 - i];
        }
        return new ByteString(result);
    }

    /** Encodes the bytes as lowercase hex. */
    public String hex() {
        return asOkio().hex();
    }

    @Override
    public String toString() {
        return asOkio().toString();
    }

    @Override
    public int hashCode() {
        // Same value SegmentedByteString computes over its segments.
        int result = hashCode;
        return result != 0 ? result : (hashCode = Arrays.hashCode(data));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        return o instanceof ByteString
                && ((ByteString) o).size() == data.length
                && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    /** Returns a byte string backed by its own copy of the bytes. */
    public ByteString copy() {
        return new ByteString(data.clone());
    }

    /** Appends the bytes to {@code buffer}. */
    public void writeTo(Buffer buffer) {
        buffer.write(data, 0, data.length);
    }

    /** True if {@code byteCount} bytes from {@code offset} equal those of {@code other} from {@code otherOffset}. */
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, this.data, offset, byteCount);
    }

    /** As above against an array; out-of-range input returns false instead of throwing. */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }
}
