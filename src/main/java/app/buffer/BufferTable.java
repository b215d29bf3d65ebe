package app.buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class BufferTable {

    /**
     * The ByteBuffer containing the data.
     */
    public ByteBuffer buffer;

    /**
     * The current position in the buffer.
     */
    public int position;

    /**
     * Cached per-thread UTF-8 decoder.
     */
    public static final ThreadLocal<CharsetDecoder> decoderLocal = new Utf8DecoderLocal();

    /**
     * Per-thread CharBuffer reused between calls and only reallocated when it is too small.
     */
    public static final ThreadLocal<CharBuffer> charBufferLocal;

    static {
        new Utf8CharsetLocal();
        charBufferLocal = new ThreadLocal<CharBuffer>();
    }

    /**
     * Look up a field in the vtable.
     *
     * @param vtableOffset An `int` offset to the vtable in the Table's ByteBuffer.
     * @return Returns an offset into the object, or `0` if the field is not present.
     */
    public int getFieldOffset(int vtableOffset) {
        // The int at position is a distance back to the vtable. For example, position 100 holding
        // 12 puts the vtable at 88.
        int vtable = this.position - this.buffer.getInt(this.position);
        // The vtable's first short bounds the valid offsets. Offsets at or past it mean the field
        // is absent and give 0.
        return vtableOffset < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + vtableOffset) : 0;
    }

    /**
     * Decodes the UTF-8 string referenced at the given offset.
     *
     * @param offset An `int` index into the buffer.
     * @return Returns the decoded string.
     */
    public String getString(int offset) {
        final ByteBuffer localBuffer = this.buffer;
        final CharsetDecoder decoder = decoderLocal.get();
        // Clears any state left by a previous decode on this thread.
        decoder.reset();

        // The stored int is relative. Adding it gives the string's start, where a length prefix
        // comes before the bytes.
        offset += localBuffer.getInt(offset);
        // The duplicate has its own position and limit, so this.buffer's are untouched. The length
        // and bytes are read little-endian.
        final ByteBuffer tempBytes = this.buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);

        final int length = tempBytes.getInt(offset);
        ((Buffer) tempBytes).position(offset + Integer.BYTES);
        ((Buffer) tempBytes).limit(offset + Integer.BYTES + length);

        // Worst-case char count. For example, 10 bytes at 1.0 chars per byte gives 10.
        final int capacity = (int) (length * decoder.maxCharsPerByte());
        CharBuffer cachedChars = charBufferLocal.get();

        // Reused unless missing or too small. toString copies the chars, so reuse never alters
        // strings already returned.
        if (cachedChars == null || cachedChars.capacity() < capacity) {
            cachedChars = CharBuffer.allocate(capacity);
            charBufferLocal.set(cachedChars);
        }
        ((Buffer) cachedChars).clear();

        try {
            CoderResult cr = decoder.decode(tempBytes, cachedChars, true);
            // Any result but underflow is thrown, then wrapped as an unchecked RuntimeException.
            if (!cr.isUnderflow()) {
                cr.throwException();
            }
        } catch (CharacterCodingException x) {
            throw new RuntimeException(x);
        }

        ((Buffer) cachedChars).flip();
        return cachedChars.toString();
    }
}
