package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

/**
 * Receiving side of the binder interface. The descriptor must equal the one the proxy writes, or
 * calls are rejected as a different interface.
 */
public abstract class NativeCustomTemplateAdStub extends BinderStub implements NativeCustomTemplateAdApi {
    public NativeCustomTemplateAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    /**
     * A null binder gives null. An object in the same process is returned directly without
     * parceling, and a remote binder is wrapped in a proxy.
     */
    public static NativeCustomTemplateAdApi asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (queryLocalInterface instanceof NativeCustomTemplateAdApi) {
            return (NativeCustomTemplateAdApi) queryLocalInterface;
        }
        return new NativeCustomTemplateAdProxy(iBinder);
    }

    @Override // unnamed.BinderStub
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        IInterface iInterface;
        switch (i) {
            case 1:
                String text = getText(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(text);
                return true;
            case 2:
                iInterface = getImage(parcel.readString());
                parcel2.writeNoException();
                ParcelWriter.writeInterface(parcel2, iInterface);
                return true;
            case 3:
                List<String> assetNames = getAvailableAssetNames();
                parcel2.writeNoException();
                parcel2.writeStringList(assetNames);
                return true;
            case 4:
                String templateId = getCustomTemplateId();
                parcel2.writeNoException();
                parcel2.writeString(templateId);
                return true;
            case 5:
                performClick(parcel.readString());
                parcel2.writeNoException();
                return true;
            case 6:
                recordImpression();
                parcel2.writeNoException();
                return true;
            case 7:
                iInterface = getVideoController();
                parcel2.writeNoException();
                ParcelWriter.writeInterface(parcel2, iInterface);
                return true;
            case 8:
                destroy();
                parcel2.writeNoException();
                return true;
            case 9:
                iInterface = getViewWrapper();
                parcel2.writeNoException();
                ParcelWriter.writeInterface(parcel2, iInterface);
                return true;
            case 10:
                // The incoming binder is wrapped before it is handed to the implementation.
                boolean attached = attachToContainer(RemoteObject.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                ParcelWriter.writeBoolean(parcel2, attached);
                return true;
            case 11:
                // Code 11 calls nothing and always replies with a null interface.
                parcel2.writeNoException();
                ParcelWriter.writeInterface(parcel2, null);
                return true;
            case 12:
                boolean mediaReady = isMediaReady();
                parcel2.writeNoException();
                ParcelWriter.writeBoolean(parcel2, mediaReady);
                return true;
            case 13:
                boolean clickConfirmed = isClickConfirmed();
                parcel2.writeNoException();
                ParcelWriter.writeBoolean(parcel2, clickConfirmed);
                return true;
            case 14:
                bindView(RemoteObject.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            case 15:
                recordCustomClick();
                parcel2.writeNoException();
                return true;
            // Unknown codes report false instead of writing a reply.
            default:
                return false;
        }
    }
}
