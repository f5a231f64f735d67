/*
 * Declares a Binder interface. Stub.asInterface returns the same-process implementation when the
 * binder has one registered under the descriptor. Otherwise it wraps the binder in
 * ObjectWrapperProxy for cross-process calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

public interface IObjectWrapper extends IInterface {

    public static abstract class Stub extends ServiceCallbackStub implements IObjectWrapper {

        public Stub() {
            // Interface Name
            super("com.google.android.gms.dynamic.IObjectWrapper", 1);
        }

        @NonNull
        public static IObjectWrapper asInterface(@NonNull IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The descriptor here must match the one the constructor passes to super, or local
            // lookup never succeeds.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }
}
