/*
 * Binder transport for the ad interfaces: each proxy call builds a Parcel headed by the interface
 * token, sends it under a numeric code, reads any exception from the reply and then reads and
 * recycles that reply, while BinderStub checks the same token before passing user-range codes to
 * dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/*
 * Stand-in for the ads SDK's binder plumbing used by the bundled ad pieces: stub and proxy bases,
 * the remote interfaces they speak, and their proxies.
 */

/** Receiving side: checks the caller's interface token, then hands the call to the subclass. */
abstract class BinderStub extends Binder implements IInterface {
    BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range (e.g. INTERFACE_TRANSACTION) are Binder's own.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data, reply, flags);
    }

    abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags);
}

abstract class RemoteStubBase extends Binder implements IInterface {
    RemoteStubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

/** Sending side: requests start with the interface token; replies have their exception read. */
class RemoteProxyBase {
    private final IBinder remote;
    private final String descriptor;

    RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /** Sends and recycles the request; the caller reads and recycles the reply. */
    Parcel call(int code, Parcel request) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, request, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            // In this stub a RemoteException from transact comes out wrapped in an unchecked
            // IllegalStateException, so the interface methods declare nothing; AIDL-style proxies
            // instead declare and rethrow RemoteException to their callers.
            throw new IllegalStateException(e);
        } finally {
            request.recycle();
        }
        return reply;
    }

    void sendRequest(int code, Parcel request) {
        call(code, request).recycle();
    }
}

/** A wrapped object passed across the binder. */
interface RemoteObject extends IInterface {
    final class Stub {
        static RemoteObject asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof RemoteObject ? (RemoteObject) local : () -> binder;
        }
    }
}

interface NativeCustomTemplateAdApi {
    String getText(String assetName);

    IInterface getImage(String assetName);

    List<String> getAvailableAssetNames();

    String getCustomTemplateId();

    void performClick(String assetName);

    void recordImpression();

    IInterface getVideoController();

    void destroy();

    IInterface getViewWrapper();

    boolean attachToContainer(RemoteObject container);

    boolean isMediaReady();

    boolean isClickConfirmed();

    void bindView(RemoteObject view);

    void recordCustomClick();
}

/** Sends each call with the code NativeCustomTemplateAdStub dispatches it under. */
final class NativeCustomTemplateAdProxy extends RemoteProxyBase implements NativeCustomTemplateAdApi {
    NativeCustomTemplateAdProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    private Parcel call(int code, String text) {
        Parcel request = obtainRequest();
        request.writeString(text);
        return call(code, request);
    }

    private Parcel call(int code, RemoteObject object) {
        Parcel request = obtainRequest();
        ParcelWriter.writeInterface(request, object);
        return call(code, request);
    }

    private static String readString(Parcel reply) {
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    private static boolean readBoolean(Parcel reply) {
        boolean value = reply.readInt() != 0;
        reply.recycle();
        return value;
    }

    private static IInterface readInterface(Parcel reply) {
        final IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : () -> binder;
    }

    @Override
    public String getText(String assetName) {
        return readString(call(1, assetName));
    }

    @Override
    public IInterface getImage(String assetName) {
        return readInterface(call(2, assetName));
    }

    @Override
    public List<String> getAvailableAssetNames() {
        Parcel reply = call(3, obtainRequest());
        List<String> names = reply.createStringArrayList();
        reply.recycle();
        return names;
    }

    @Override
    public String getCustomTemplateId() {
        return readString(call(4, obtainRequest()));
    }

    @Override
    public void performClick(String assetName) {
        call(5, assetName).recycle();
    }

    @Override
    public void recordImpression() {
        sendRequest(6, obtainRequest());
    }

    @Override
    public IInterface getVideoController() {
        return readInterface(call(7, obtainRequest()));
    }

    @Override
    public void destroy() {
        sendRequest(8, obtainRequest());
    }

    @Override
    public IInterface getViewWrapper() {
        return readInterface(call(9, obtainRequest()));
    }

    @Override
    public boolean attachToContainer(RemoteObject container) {
        return readBoolean(call(10, container));
    }

    @Override
    public boolean isMediaReady() {
        return readBoolean(call(12, obtainRequest()));
    }

    @Override
    public boolean isClickConfirmed() {
        return readBoolean(call(13, obtainRequest()));
    }

    @Override
    public void bindView(RemoteObject view) {
        call(14, view).recycle();
    }

    @Override
    public void recordCustomClick() {
        sendRequest(15, obtainRequest());
    }
}

interface InstreamAdLoadCallback {
}

final class InstreamAdLoadCallbackProxy extends RemoteProxyBase implements InstreamAdLoadCallback {
    InstreamAdLoadCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
    }
}

interface UnconfirmedClickListenerApi {
    void onUnconfirmedClickReceived(String click);

    void onUnconfirmedClickCancelled();
}

interface RemoteTemplateAd {
    String getTemplateId() throws RemoteException;
}

interface RemoteAdListener {
    void onAdLoaded() throws RemoteException;
}
