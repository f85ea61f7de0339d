package app.wallet.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for invalidation callbacks. The descriptor string must be identical on the
 * sending and the receiving side.
 */
public interface MultiInstanceInvalidationCallback extends IInterface {

    /**
     * Passes the given table names to the callback.
     *
     * @param tables An array of table names.
     * @throws RemoteException If the remote operation fails.
     */
    void onInvalidated(String[] tables) throws RemoteException;


    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final int defaultResult = 0;

        static public MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
            if (iBinder == null) return null;

            // An in-process caller gets the local object with no parceling. Any other binder is
            // wrapped in a Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");

            if (queryLocalInterface != null && (queryLocalInterface instanceof MultiInstanceInvalidationCallback))
                return (MultiInstanceInvalidationCallback) queryLocalInterface;

            return new Proxy(iBinder);

        }

        public static class Proxy implements MultiInstanceInvalidationCallback {

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onInvalidated(String[] strArr) throws RemoteException {
                Parcel obtain = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    obtain.writeStringArray(strArr);
                    // A failed one-way transaction is ignored.
                    if (!this.remote.transact(1, obtain, null, IBinder.FLAG_ONEWAY)) {
                        int result = defaultResult;
                    }
                } finally {
                    // Recycled in finally so the parcel goes back to the pool even when transact
                    // throws.
                    obtain.recycle();
                }
            }
        }

    }


}
