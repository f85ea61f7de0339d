/*
 * Abstract base that joins an Android Binder with the IInterface contract.
 */
package ipc.binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class IpcBinder extends Binder implements IInterface {
}
