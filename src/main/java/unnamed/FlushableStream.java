/*
 * A Closeable and Flushable whose methods are empty, so it can be passed wherever either is
 * required with no effect.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public final class FlushableStream implements Closeable, Flushable {
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
