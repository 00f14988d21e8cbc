package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Stand-in for the ads SDK's futures helpers and signal collection used by the bundled ad pieces.
 * The stand-in SDK has no signal sources: every signal task yields null (no signal).
 */

interface ResultFuture<V> extends Future<V> {
}

interface FutureExecutor {
    <T> ResultFuture<T> submit(Callable<T> task);
}

interface SignalProducer<T> {
    ResultFuture<T> produce();
}

interface FutureCollector {
    ResultFuture collect();
}

interface SignalResult {
    void applyTo(Object target);
}

/** A future that runs its task when run, or is completed from outside, and runs listeners when done. */
abstract class FluentResultFuture<V> extends FutureTask<V> implements ResultFuture<V> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean finished;

    FluentResultFuture(Callable<V> task) {
        super(task);
    }

    /** Every caller hands in a future that is already fluent. */
    static <V> FluentResultFuture<V> from(ResultFuture<V> future) {
        return (FluentResultFuture<V>) future;
    }

    static <V> FluentResultFuture<V> settable() {
        return new FluentResultFuture<V>(() -> null) {
        };
    }

    @Override
    protected void set(V value) {
        super.set(value);
    }

    @Override
    protected void setException(Throwable error) {
        super.setException(error);
    }

    /** Completes this future with the outcome of a finished one. */
    void setFrom(Future<V> done) {
        try {
            set(done.get());
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (CancellationException | InterruptedException e) {
            setException(e);
        }
    }

    @Override
    protected void done() {
        List<Runnable> pending;
        synchronized (listeners) {
            finished = true;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    void whenDone(Runnable listener) {
        synchronized (listeners) {
            if (!finished) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}

final class Helpers {
    static <V> FluentResultFuture<V> submit(Callable<V> task, Executor executor) {
        FluentResultFuture<V> future = new FluentResultFuture<V>(task) {
        };
        executor.execute(future);
        return future;
    }

    /** Fails with TimeoutException, and cancels the input, when it is not done in time. */
    static <V> FluentResultFuture<V> withTimeout(ResultFuture<V> future, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        final FluentResultFuture<V> input = FluentResultFuture.from(future);
        final FluentResultFuture<V> result = FluentResultFuture.settable();
        final ScheduledFuture<?> timer = scheduler.schedule(() -> {
            result.setException(new TimeoutException("Timed out after " + timeout + " " + unit));
            input.cancel(true);
        }, timeout, unit);
        input.whenDone(() -> {
            timer.cancel(false);
            result.setFrom(input);
        });
        return result;
    }

    /** A failure of the given type is replaced, on executor, by the fallback's value for it. */
    static <V> FluentResultFuture<V> catching(ResultFuture<V> future, Class<? extends Throwable> type, SignalFallback fallback, Executor executor) {
        final FluentResultFuture<V> input = FluentResultFuture.from(future);
        final FluentResultFuture<V> result = FluentResultFuture.settable();
        input.whenDone(() -> {
            Throwable error;
            try {
                result.set(input.get());
                return;
            } catch (ExecutionException e) {
                error = e.getCause();
            } catch (CancellationException | InterruptedException e) {
                error = e;
            }
            if (!type.isInstance(error)) {
                result.setException(error);
                return;
            }
            final Throwable caught = error;
            executor.execute(() -> result.set((V) fallback.apply(caught)));
        });
        return result;
    }

    static FutureCombiner whenAll(List<? extends ResultFuture<?>> futures) {
        return new FutureCombiner(futures);
    }

    static <T> ValueSupplier<T> memoize(ValueSupplier<T> supplier) {
        return CoreUtils.memoize(supplier);
    }
}

/** Runs a task once every future is done, whatever its outcome. */
final class FutureCombiner {
    private final List<? extends ResultFuture<?>> futures;

    FutureCombiner(List<? extends ResultFuture<?>> futures) {
        this.futures = futures;
    }

    <C> ResultFuture<C> call(Callable<C> task, Executor executor) {
        final FluentResultFuture<C> result = new FluentResultFuture<C>(task) {
        };
        final AtomicInteger left = new AtomicInteger(futures.size() + 1);
        Runnable countDown = () -> {
            if (left.decrementAndGet() == 0) {
                executor.execute(result);
            }
        };
        for (ResultFuture<?> future : futures) {
            FluentResultFuture.from(future).whenDone(countDown);
        }
        countDown.run();
        return result;
    }
}

final class SignalRequestContext {
    SignalRegistry registry;
    String groupKey;
    SignalRequest request;
    Executor executor;
    ScheduledExecutorService scheduler;
}

final class SignalRequest {
    String itemKey;
    RequestTargeting targeting;
}

final class RequestTargeting {
    Bundle extras;
}

final class SignalRegistry {
    Map<String, Map<String, List<SignalEntry>>> entries;
    Object settings;
}

final class SignalEntry {
    String name;
    Object payload;
}

/** Collects one named signal from its payloads. */
final class SignalTask implements Callable<Object> {
    SignalTask(SignalRequestContext context, String name, List payloads, Bundle extras) {
    }

    @Override
    public Object call() {
        // No signal sources in the stand-in SDK.
        return null;
    }
}

/** Stands for a signal that failed: it is logged and gives no signal. */
final class SignalFallback {
    final String name;

    SignalFallback(String name) {
        this.name = name;
    }

    Object apply(Throwable error) {
        AdUtils.logWarningWithError("Signal " + name + " failed.", error);
        return null;
    }
}

/** Gathers the non-null results of the finished futures, in list order. */
final class SignalCombiner implements Callable<Object> {
    final List futures;

    SignalCombiner(List futures) {
        this.futures = futures;
    }

    @Override
    public Object call() throws InterruptedException, ExecutionException {
        List<Object> signals = new ArrayList<>();
        for (Object future : futures) {
            Object signal = ((Future<?>) future).get();
            if (signal != null) {
                signals.add(signal);
            }
        }
        return signals;
    }
}

final class ConfigFlags {
    /** No config is served to the stand-in: one second, its own default. */
    static final ConfigFlag<Long> SIGNAL_TIMEOUT_MILLIS = new ConfigFlag<Long>() {
        @Override
        Long get() {
            return 1000L;
        }
    };
}

final class ClientSingletons {
    static final ClientSingletons instance = new ClientSingletons();
    final FlagReader flags = new FlagReader();
}
