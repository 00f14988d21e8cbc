/*
 * Receiving side of a binder interface for a custom template ad. asInterface turns a binder into
 * the API, and dispatchTransaction decodes an incoming transaction code, calls the matching
 * interface method and writes the reply. Subclasses supply the ad behaviour, while this class only
 * reads and writes parcels. Codes 1 to 15 are handled, and any other code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class NativeCustomTemplateAdStub extends BinderStub implements NativeCustomTemplateAdApi {
    public NativeCustomTemplateAdStub() {
        // This descriptor must equal the string that asInterface queries, so a caller in the same
        // process receives this object directly.
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    /**
     * Returns null for a null binder and the local object when it lives in this process. Otherwise
     * it returns a NativeCustomTemplateAdProxy that sends transactions over the binder.
     */
    public static NativeCustomTemplateAdApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (queryLocalInterface instanceof NativeCustomTemplateAdApi) {
            return (NativeCustomTemplateAdApi) queryLocalInterface;
        }
        return new NativeCustomTemplateAdProxy(binder);
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        IInterface iInterface;
        // Each case reads its arguments in the order the sender wrote them and writes the
        // no-exception header before any result. The caller reads in that same order, so
        // reordering these writes would break the reply.
        switch (code) {
            case 1:
                // Code 1 reads an asset name and replies with its text, and code 2 replies with
                // the image for a name as a binder interface.
                String text = getText(data.readString());
                reply.writeNoException();
                reply.writeString(text);
                return true;
            case 2:
                iInterface = getImage(data.readString());
                reply.writeNoException();
                ParcelWriter.writeInterface(reply, iInterface);
                return true;
            case 3:
                List<String> assetNames = getAvailableAssetNames();
                reply.writeNoException();
                reply.writeStringList(assetNames);
                return true;
            case 4:
                String templateId = getCustomTemplateId();
                reply.writeNoException();
                reply.writeString(templateId);
                return true;
            case 5:
                performClick(data.readString());
                reply.writeNoException();
                return true;
            case 6:
                recordImpression();
                reply.writeNoException();
                return true;
            case 7:
                iInterface = getVideoController();
                reply.writeNoException();
                ParcelWriter.writeInterface(reply, iInterface);
                return true;
            case 8:
                destroy();
                reply.writeNoException();
                return true;
            case 9:
                iInterface = getViewWrapper();
                reply.writeNoException();
                ParcelWriter.writeInterface(reply, iInterface);
                return true;
            case 10:
                // The incoming strong binder is wrapped with RemoteObject.Stub.asInterface before
                // it is passed on, and code 14 does the same.
                boolean attached = attachToContainer(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                ParcelWriter.writeBoolean(reply, attached);
                return true;
            case 11:
                // Code 11 calls no method and always replies with a null interface.
                reply.writeNoException();
                ParcelWriter.writeInterface(reply, null);
                return true;
            case 12:
                boolean mediaReady = isMediaReady();
                reply.writeNoException();
                ParcelWriter.writeBoolean(reply, mediaReady);
                return true;
            case 13:
                boolean clickConfirmed = isClickConfirmed();
                reply.writeNoException();
                ParcelWriter.writeBoolean(reply, clickConfirmed);
                return true;
            case 14:
                bindView(RemoteObject.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 15:
                recordCustomClick();
                reply.writeNoException();
                return true;
            default:
                // An unknown code returns false without writing a reply.
                return false;
        }
    }
}
