/*
 * Each get call is forwarded to the wrapped ValueModule's provide method, with nothing added.
 */
package ads.core;

public final class DelegatingSupplier implements InstanceFactory {
    public final ValueModule delegate;

    public DelegatingSupplier(ValueModule delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return delegate.provide();
    }
}
