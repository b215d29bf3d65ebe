package app.buffer;

import java.nio.charset.Charset;

public final class Utf8CharsetLocal extends ThreadLocal {
    /**
     * Gives each thread its own UTF-8 Charset on its first get().
     */
    @Override
    public Object initialValue() {
        return Charset.forName("UTF-8");
    }
}
