package app.buffer;

import java.nio.charset.Charset;

public final class Utf8DecoderLocal extends ThreadLocal {
    /**
     * Each thread gets its own decoder, because a CharsetDecoder keeps state between calls.
     */
    @Override
    public Object initialValue() {
        return Charset.forName("UTF-8").newDecoder();
    }
}
