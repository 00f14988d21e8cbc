/*
 * Waits on a list of futures and folds each non-null SignalResult into one shared result object,
 * which it then returns.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FutureResultCallable implements Callable {
    public final List futures;
    public final Object result;

    public FutureResultCallable(List futures, Object result) {
        this.futures = futures;
        this.result = result;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // Futures are awaited in list order and get blocks. A failed future's ExecutionException
        // or an interruption ends the loop, and results applied before that stay applied.
        for (ResultFuture future : (List<ResultFuture>) this.futures) {
            SignalResult signalResult = (SignalResult) future.get();
            if (signalResult != null) {
                signalResult.applyTo(this.result);
            }
        }
        return this.result;
    }
}
