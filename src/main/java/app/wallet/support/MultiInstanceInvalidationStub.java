package app.wallet.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/*
Binder that dispatches incoming calls to the service's binder implementation.
 */
public abstract class MultiInstanceInvalidationStub extends Binder implements IInterface {

    public MultiInstanceInvalidationStub(){
        // Registering under the descriptor lets queryLocalInterface with the same string return
        // this object in-process.
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 3 and the order of each read must match what the client writes. Reordering
        // breaks the protocol.
        switch(code){
            // Registers a callback for a database name and replies with the returned id.
            case 1:{
                // enforceInterface throws if the parcel's token names another interface.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                MultiInstanceInvalidationCallback mCallback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                String dbName = data.readString();
                int result = registerCallback(mCallback, dbName);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            // Unregisters a callback and forgets its client id.
            case 2:{
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                MultiInstanceInvalidationCallback mCallback = MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder());
                int clientId = data.readInt();
                // Unregistering and removing the id under one lock keeps the callback list and the
                // id map in step.
                unregisterCallback(mCallback, clientId);

                reply.writeNoException();
                return true;
            }
            // Passes a client id and table names on; no reply is written.
            case 3:{
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int targetCallbackId = data.readInt();
                String[] tables = data.createStringArray();
                broadcastInvalidation(targetCallbackId, tables);
                return true;
            }
            // This code is answered with the descriptor string alone.
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
        }
        // Unknown codes fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    // The service's binder implements these (Room's MultiInstanceInvalidationService keeps its own
    // implementation package-private).
    public abstract int registerCallback(MultiInstanceInvalidationCallback callback, String name) throws RemoteException;

    public abstract void unregisterCallback(MultiInstanceInvalidationCallback callback, int clientId) throws RemoteException;

    public abstract void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    @Override
    public IBinder asBinder(){
        return this;
    }
}
