/*
 * Callback invoked with a lifecycle owner, a lifecycle event, an onAny flag and a method-call
 * logger.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public interface ResultCallback {
    void onResult(LifecycleOwner owner, Lifecycle.Event event,
                  boolean onAny, MethodCallsLogger logger);
}
