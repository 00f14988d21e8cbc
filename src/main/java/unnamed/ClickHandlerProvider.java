/*
 * Produces a ClickHandlerResult asynchronously by submitting a ClickHandlerCallable to the
 * executor it was built with.
 */
package unnamed;

public final class ClickHandlerProvider implements SignalProducer<ClickHandlerResult> {
    public final FutureExecutor executor;
    public final ContextHolder contextHolder;

    public ClickHandlerProvider(FutureExecutor executor, ContextHolder contextHolder) {
        this.executor = executor;
        this.contextHolder = contextHolder;
    }

    @Override
    public final ResultFuture<ClickHandlerResult> produce() {
        // Each call submits a new task, and the callable gets this provider so it can read the
        // executor and contextHolder fields.
        return executor.submit(new ClickHandlerCallable(this));
    }
}
