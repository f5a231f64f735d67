/*
 * Binder stub whose behaviour is chosen by kind. It attaches itself as the local interface under a
 * descriptor, routes incoming transactions to a handler, and returns itself from asBinder. Kind 2
 * uses a fixed Google Play services wallet callbacks descriptor and ignores the argument.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceCallbackStub extends Binder implements IInterface {
    public final int kind;

    public ServiceCallbackStub(String descriptor, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 1:
                attachInterface(this, descriptor);
                return;
            case 2:
                attachInterface(this, "com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
                return;
            default:
                attachInterface(this, descriptor);
                return;
        }
    }

    /**
     * Kind 1 reports every call unhandled by returning false. Other kinds reach dispatchUnhandled,
     * which throws NullPointerException, so the throw after it is never reached.
     */
    public boolean handleTransact(int code, Parcel data, Parcel reply, int flags) {
        switch (this.kind) {
            case 1:
                return false;
            default:
                dispatchUnhandled(code, data, reply, flags);
                throw null;
        }
    }

    private void dispatchUnhandled(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.kind) {
            case 0:
                // Codes above IBinder.LAST_CALL_TRANSACTION (16777215) are system transactions and
                // go to Binder first. One that Binder does not handle falls through to the handler
                // without an interface check.
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // For ordinary codes, enforceInterface requires the parcel to carry the
                    // attached descriptor token and throws SecurityException otherwise.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Kind 0 uses the three-argument handleTransaction, whose body here throws
                // NullPointerException. A subclass can override it, since neither the class nor
                // that method is final.
                return handleTransaction(code, data, reply);
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransact(code, data, reply, flags);
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransact(code, data, reply, flags);
        }
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }
}
