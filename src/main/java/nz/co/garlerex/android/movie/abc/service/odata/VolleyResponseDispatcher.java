/*
 * Adapts Volley's success and error callbacks to an RxJava SingleEmitter. The kind number comes
 * from ODataApiImpl and must match the response class of the request it was built for, or the cast
 * in onResponse throws ClassCastException. One instance is used as the success listener and a
 * second, with a different kind, as the error listener.
 */
package nz.co.garlerex.android.movie.abc.service.odata;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import unnamed.CustomerRatingTypesODataResponse;
import unnamed.MemberFieldSettings;
import unnamed.LoyaltySettings;
import io.reactivex.SingleEmitter;

// Forwards Volley results to the emitter; kind selects how a response is handled.
public final class VolleyResponseDispatcher
      implements Response.Listener, Response.ErrorListener {

   public final SingleEmitter emitter;
   public final int kind;

   public VolleyResponseDispatcher(SingleEmitter emitter, int kind) {
      this.kind = kind;
      this.emitter = emitter;
   }

   /**
    * All kinds behave the same here. tryOnError skips delivery when the emitter is already
    * disposed or finished, instead of reporting the error as undeliverable.
    */
   @Override
   public final void onErrorResponse(VolleyError volleyError) {
      int i = this.kind;
      SingleEmitter singleEmitter = this.emitter;
      switch (i) {
         case 4:
            singleEmitter.tryOnError(volleyError);
            break;
         case 6:
            singleEmitter.tryOnError(volleyError);
            break;
         case 8:
            singleEmitter.tryOnError(volleyError);
            break;
         case 9:
            singleEmitter.tryOnError(volleyError);
            break;
         case 11:
            singleEmitter.tryOnError(volleyError);
            break;
         case 12:
            singleEmitter.tryOnError(volleyError);
            break;
         case 13:
            singleEmitter.tryOnError(volleyError);
            break;
         default:
            singleEmitter.tryOnError(volleyError);
            break;
      }
   }

   @Override
   public final void onResponse(Object response) {
      int i = this.kind;
      SingleEmitter singleEmitter = this.emitter;
      switch (i) {
         case 0:
            ODataApiImpl.deliverSiteGroups(
                  singleEmitter,
                  (ODataApiImpl.SiteGroupsODataResponse) response);
            break;
         case 1:
            ODataApiImpl.deliverAttributes(
                  singleEmitter,
                  (ODataApiImpl.AttributeODataResponse) response);
            break;
         case 2:
            ODataApiImpl.deliverLoyaltyClubs(
                  singleEmitter,
                  (ODataApiImpl.ClubODataResponse) response);
            break;
         case 3:
            ODataApiImpl.deliverLoyaltyCinemas(
                  singleEmitter,
                  (ODataApiImpl.LoyaltyCinemaODataResponse) response);
            break;
         case 5:
            singleEmitter.onSuccess((LoyaltySettings) response);
            break;
         case 7:
            singleEmitter.onSuccess((MemberFieldSettings) response);
            break;
         case 10:
            singleEmitter.onSuccess((CustomerRatingTypesODataResponse) response);
            break;
         // Any other kind, such as 14 from requestGetWithCallbacks, emits the raw ODataResponse
         // for a later step to convert.
         default:
            singleEmitter.onSuccess((ODataResponse) response);
            break;
      }
   }
}
