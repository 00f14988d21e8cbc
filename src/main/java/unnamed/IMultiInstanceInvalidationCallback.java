/*
 * Binder interface through which a process is told that named tables were invalidated. Stub is the
 * receiving side: it registers its descriptor and unpacks incoming transactions into
 * onInvalidation. Proxy is the sending side: it writes the descriptor and the table array and
 * sends them one-way. asInterface picks between the local object and a Proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with a single one-way call, onInvalidation, which receives table names.
 */
public interface IMultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;

    /**
     * Subclasses supply onInvalidation; the Binder machinery calls onTransact on incoming calls.
     */
    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {
        /**
         * Registering the descriptor lets queryLocalInterface return this object when the caller
         * is in the same process.
         */
        public Stub() {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * Same-process callers get the Stub itself with no marshalling; any other binder is
         * wrapped in a Proxy; null gives null.
         */
        public static IMultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMultiInstanceInvalidationCallback)) {
                return new Proxy(binder);
            }
            return (IMultiInstanceInvalidationCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Transaction code 1 must match what Proxy sends in onInvalidation.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Code 1 is onInvalidation; INTERFACE_TRANSACTION is answered with the descriptor.
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            // Parcel.enforceInterface throws SecurityException if the caller's token is not this
            // descriptor, so mismatched callers never reach onInvalidation.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // The array is read in the same position Proxy wrote it, right after the token.
            onInvalidation(data.createStringArray());
            return true;
        }

        /**
         * Client-side wrapper that turns onInvalidation calls into transactions on the remote
         * binder.
         */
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
            public void onInvalidation(String[] tables) throws RemoteException {
                // The parcel comes from the platform pool; recycling it in finally returns it even
                // if transact throws.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // One-way, so there is no reply parcel and the call does not wait.
                    remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel must not be used after recycle.
                    data.recycle();
                }
            }
        }
    }
}
