/*
 * Builds a new ContextHolder on each get, wrapping a context source freshly obtained from the
 * injected provider.
 */
package unnamed;

public final class ContextHolderFactory implements ObjectFactory {
    public final ObjectProvider<ContextSource> contextSourceProvider;

    public ContextHolderFactory(ObjectProvider<ContextSource> contextSourceProvider) {
        this.contextSourceProvider = contextSourceProvider;
    }

    @Override
    public final Object get() {
        return new ContextHolder(contextSourceProvider.get());
    }
}
