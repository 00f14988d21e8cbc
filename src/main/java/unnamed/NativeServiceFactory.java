/*
 * Binding factory that builds a new NativeService on each get from the shared background executor
 * and the context supplied by its provider.
 */
package unnamed;

import android.content.Context;

public final class NativeServiceFactory implements BindingFactory {
    public final InstanceProvider<Context> contextProvider;

    public NativeServiceFactory(InstanceProvider<TaskExecutor> executorProvider, InstanceProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The executor is the shared background one; checkNotNull fails if it is not set yet.
        TaskExecutor executor = SharedExecutors.background;
        MiscUtils.checkNotNull(executor);
        // The provider must be an AppContextProvider, or the cast throws ClassCastException.
        return new NativeService(executor, ((AppContextProvider) this.contextProvider).provideContext());
    }
}
