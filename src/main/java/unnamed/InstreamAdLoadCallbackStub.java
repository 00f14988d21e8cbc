/*
 * Receiving-side base for an in-stream ad load callback binder, with asInterface picking between a
 * same-process object and a proxy for a remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InstreamAdLoadCallbackStub extends RemoteStubBase implements InstreamAdLoadCallback {
    protected InstreamAdLoadCallbackStub() {
        // Passes null where the base class takes a descriptor.
        super(null);
    }

    /**
     * A local implementation is returned directly; otherwise the binder is wrapped in
     * InstreamAdLoadCallbackProxy, and null gives null.
     */
    public static InstreamAdLoadCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
        if (queryLocalInterface instanceof InstreamAdLoadCallback) {
            return (InstreamAdLoadCallback) queryLocalInterface;
        }
        return new InstreamAdLoadCallbackProxy(binder);
    }
}
