/*
 * Wraps a Binder handle as a client-side proxy for a remote interface: obtainRequestParcel builds
 * a request that carries the interface token, the caller writes its arguments, and one of the
 * transact methods sends it and handles the reply. Every transact call recycles the request
 * parcel, so it must not be reused afterwards. A returned reply belongs to the caller, who must
 * recycle it. The one-argument constructor fixes the descriptor to the advertising-ID service
 * interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxy implements IInterface {

    public final int kind;

    public final IBinder binder;

    public final String descriptor;

    /**
     * The kind value only selects a branch in the switch statements below, and in each switch
     * every branch runs the same steps.
     */
    public AdvertisingIdProxy(IBinder binder, String str, int i) {

        this.kind = i;

        this.binder = binder;

        this.descriptor = str;

    }

    public AdvertisingIdProxy(IBinder iBinder) {

        this.kind = 0;

        this.binder = iBinder;

        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    }

    @Override
    public final IBinder asBinder() {

        return this.binder;

    }

    /**
     * Makes a synchronous call (flags 0) and returns the reply after readException has rethrown
     * any exception the service wrote into it. A checked RemoteException from transact escapes
     * undeclared through sneakyThrow.
     */
    public final Parcel transactWithReply(int code, Parcel data) {

        Parcel reply;

        try {

            switch (this.kind) {

                case 0:

                    IBinder iBinder = this.binder;

                    reply = Parcel.obtain();

                    try {

                        iBinder.transact(code, data, reply, 0);

                        reply.readException();

                        return reply;

                    } catch (RuntimeException e) {

                        // The reply is recycled here so that a failed reply never reaches the
                        // caller, while the finally block still recycles the data parcel.
                        reply.recycle();

                        throw e;

                    } finally {

                        data.recycle();

                    }

                default:

                    IBinder iBinder2 = this.binder;

                    reply = Parcel.obtain();

                    try {

                        iBinder2.transact(code, data, reply, 0);

                        reply.readException();

                        return reply;

                    } catch (RuntimeException e2) {

                        reply.recycle();

                        throw e2;

                    } finally {

                        data.recycle();

                    }

            }

        } catch (Throwable thrown) {

            throw sneakyThrow(thrown);

        }

    }

    /**
     * Runs the same steps as transactWithReply, but declares RemoteException instead of rethrowing
     * it undeclared.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {

        Parcel reply = Parcel.obtain();

        try {

            this.binder.transact(code, data, reply, 0);

            reply.readException();

            return reply;

        } catch (RuntimeException e) {

            reply.recycle();

            throw e;

        } finally {

            data.recycle();

        }

    }

    /**
     * Waits for the reply only to check it for a remote exception, then recycles both parcels and
     * returns nothing.
     */
    public final void transactOneWay(int code, Parcel data) {

        try {

            Parcel reply = Parcel.obtain();

            try {

                this.binder.transact(code, data, reply, 0);

                reply.readException();

            } finally {

                data.recycle();

                reply.recycle();

            }

        } catch (Throwable thrown) {

            throw sneakyThrow(thrown);

        }

    }

    public final Parcel obtainRequestParcel() {

        Parcel data;

        switch (this.kind) {

            case 0:

                data = Parcel.obtain();

                // The token must be written before any argument so the service can check the
                // descriptor first.
                data.writeInterfaceToken(this.descriptor);

                return data;

            case 2:

                data = Parcel.obtain();

                data.writeInterfaceToken(this.descriptor);

                return data;

            default:

                data = Parcel.obtain();

                data.writeInterfaceToken(this.descriptor);

                return data;

        }

    }

    // Rethrows checked exceptions (such as RemoteException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        throw (T) thrown;

    }

}
