/*
 * Base for binder service stubs: codes up to LAST_CALL_TRANSACTION must carry this stub's
 * interface token, checked by enforceInterface before dispatchTransaction, while higher system
 * codes go first to Binder's own handling. Subclasses override dispatchTransaction, which returns
 * false here for any code.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of binder stubs: checks the interface token, then hands the call to dispatchTransaction.
 */
public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        // attachInterface registers this object under the descriptor so queryLocalInterface can
        // return it in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
