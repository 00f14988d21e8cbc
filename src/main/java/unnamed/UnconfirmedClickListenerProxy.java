/*
 * Sending side of a binder listener for unconfirmed clicks. Each method writes its arguments into
 * a request parcel and sends it under its own transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class UnconfirmedClickListenerProxy extends RemoteProxyBase implements UnconfirmedClickListenerApi {
    public UnconfirmedClickListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
    }

    @Override // unnamed.UnconfirmedClickListenerApi
    public final void onUnconfirmedClickReceived(String click) {
        Parcel request = obtainRequest();
        request.writeString(click);
        // Codes 1 and 2 must match the codes the receiving side switches on.
        sendRequest(1, request);
    }

    @Override // unnamed.UnconfirmedClickListenerApi
    public final void onUnconfirmedClickCancelled() {
        sendRequest(2, obtainRequest());
    }
}
