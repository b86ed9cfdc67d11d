package codec;

import java.io.OutputStream;

/**
 * Discards what is written and counts the bytes in count.
 */
public final class CountingStream extends OutputStream {
    public final int kind;
    public long count;

    public CountingStream(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(int b) {
        this.count++;
    }
}
