package unnamed;

import java.io.PrintWriter;

/*
 * Stand-in for small library types named by the remaining bundled pieces: the throwable reporter
 * of the desugaring runtime, an event dispatch chain, a proxy factory and a session.
 */

abstract class ThrowableReporter {
    abstract void reportSuppressed(Throwable throwable, Throwable suppressed);

    abstract void printError(Throwable throwable);

    abstract void printErrorTo(Throwable throwable, PrintWriter writer);
}

interface Event {
}

final class EventDelegate {
    EventListener listener;
}

final class EventHost {
    EventDelegate delegate;
}

final class EventDispatcher {
    EventHost host;
}

interface ProxyFactory {
    boolean isSupported();

    Callback getCallback();

    int getCount();

    interface Callback {
    }
}

interface SessionInfo {
}
