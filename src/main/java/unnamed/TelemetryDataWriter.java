/*
 * Sends a TelemetryData value to a remote service as a one-way Binder transaction, then completes
 * the caller's result holder with null.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryDataWriter implements ClientCall {
   public final TelemetryData telemetryData;

   public TelemetryDataWriter(TelemetryData telemetryData) {
      this.telemetryData = telemetryData;
   }

   @Override
   public final void accept(Object client, Object result) {
      try {
         TelemetryData data = this.telemetryData;
         TelemetryServiceProxy service = (TelemetryServiceProxy)((TelemetryServiceClient)client).getService();
         Parcel parcel = Parcel.obtain();

         try {
            // The interface token must come first so the receiving side can verify the descriptor.
            parcel.writeInterfaceToken(service.descriptor);
            // Nullable parcelable: a presence flag followed by the data
            if (data == null) {
               parcel.writeInt(0);
            } else {
               parcel.writeInt(1);
               data.writeToParcel(parcel, 0);
            }
            // Flag 1 is FLAG_ONEWAY, so the call does not wait for a reply and no reply parcel is
            // passed.
            service.binder.transact(1, parcel, null, 1);
         } finally {
            // Recycling in finally returns the pooled parcel even when transact throws.
            parcel.recycle();
         }

         ((ResultHolder)result).setResult(null);
      } catch (Throwable thrown) {
         // Rethrows any Throwable unchanged, checked ones such as RemoteException included,
         // through an unchecked signature.
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
