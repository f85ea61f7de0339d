/*
 * Adapts a Writer to the Android debug log. Characters collect in a buffer, and each newline,
 * flush or close emits the buffered text as one log line under the given tag.
 */
package app.core;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {

    public final String tag;
    public StringBuilder buffer;

    public LogWriter(String tag) {
        this.tag = tag;
        buffer = new StringBuilder(128);
    }

    public final void flushBuffer() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushBuffer();
    }

    @Override
    public void flush() {
        flushBuffer();
    }

    @Override
    public void write(char[] buf, int offset, int count) {
        // The newline itself is never appended. Consecutive newlines log nothing extra, because
        // flushBuffer skips an empty buffer.
        for (int i = 0; i < count; i++) {
            char c = buf[offset + i];
            if (c == '\n') {
                flushBuffer();
            } else {
                buffer.append(c);
            }
        }
    }
}
