package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with a single one-way call, h2, which receives table names.
 */
public interface IMultiInstanceInvalidationCallback extends IInterface {
    void h2(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
        public Stub() {
            // Registering under the descriptor lets asInterface in the same process return this
            // object instead of a proxy.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        public static IMultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // A remote binder, or a local one of another type, is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMultiInstanceInvalidationCallback)) {
                return new Proxy(binder);
            }
            return (IMultiInstanceInvalidationCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Code 1 is h2; 1598968902 is Binder's INTERFACE_TRANSACTION, which is answered with
            // the descriptor.
            if (i != 1) {
                if (i != 1598968902) {
                    return super.onTransact(i, data, reply, flags);
                }
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            // Throws when the caller's interface token does not match.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            h2(data.createStringArray());
            return true;
        }

        public static class Proxy implements IMultiInstanceInvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void h2(String[] tables) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(tables);
                    // Flag 1 is FLAG_ONEWAY, so there is no reply parcel and the call does not
                    // wait.
                    remote.transact(1, obtain, (Parcel) null, 1);
                } finally {
                    // Recycled even when transact throws.
                    obtain.recycle();
                }
            }
        }
    }
}
