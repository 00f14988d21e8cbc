/*
 * Reports throwables through Throwable's own methods: it attaches suppressed throwables with
 * addSuppressed and prints stack traces to standard error or to the given writer.
 */
package unnamed;

import java.io.PrintWriter;

public final class PrintStackTraceReporter extends ThrowableReporter {

  @Override
  public final void reportSuppressed(
      Throwable throwable, Throwable suppressed) {
    throwable.addSuppressed(suppressed);
  }

  @Override
  public final void printError(Throwable throwable) {
    throwable.printStackTrace();
  }

  @Override
  public final void printErrorTo(
      Throwable throwable, PrintWriter writer) {
    throwable.printStackTrace(writer);
  }
}
