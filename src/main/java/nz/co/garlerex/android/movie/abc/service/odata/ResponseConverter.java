/*
 * Turns an advertising OData response into a list. Kind 0 treats the input as a profile response,
 * and any other kind treats it as a media response.
 */
package nz.co.garlerex.android.movie.abc.service.odata;

import io.reactivex.functions.Function;

public final class ResponseConverter implements Function {

   public final int kind;

   public ResponseConverter(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(Object obj) {
      switch (this.kind) {
         case 0:
            return ODataApiImpl.toAdvertisingProfileList((ODataApiImpl.AdvertisingProfileODataResponse) obj);
         default:
            return ODataApiImpl.toAdvertisingMediaList((ODataApiImpl.AdvertisingMediaODataResponse) obj);
      }
   }
}
