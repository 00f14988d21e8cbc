/*
 * Binding factory that builds a new PackageSignalSource on each get from the shared background
 * executor plus request info, package info and client info taken from its providers.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class ProviderFactory implements BindingFactory {
    public final InstanceProvider<AdRequestInfo> requestInfoProvider;
    public final InstanceProvider<PackageInfo> packageInfoProvider;
    public final InstanceProvider<ClientInfo> clientInfoProvider;

    public ProviderFactory(InstanceProvider<TaskExecutor> executorProvider, InstanceProvider<AdRequestInfo> requestInfoProvider, InstanceProvider<PackageInfo> packageInfoProvider, InstanceProvider<ClientInfo> clientInfoProvider) {
        this.requestInfoProvider = requestInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.clientInfoProvider = clientInfoProvider;
    }

    @Override
    public final Object get() {
        // The executor comes from SharedExecutors.background; checkNotNull fails when it is unset.
        TaskExecutor executor = SharedExecutors.background;
        MiscUtils.checkNotNull(executor);
        // The request and client providers must be AdRequestInfoProvider and ClientInfoProvider,
        // or the casts throw ClassCastException.
        return new PackageSignalSource(executor, ((AdRequestInfoProvider) this.requestInfoProvider).provideInfo(), this.packageInfoProvider.get(), ((ClientInfoProvider) this.clientInfoProvider).get());
    }
}
