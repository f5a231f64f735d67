/*
 * Declares the REST data calls for a seat plan, session tickets and barcode tickets, each
 * returning an RxJava Single that delivers one typed response or an error.
 */
package nz.co.garlerex.android.movie.abc.service.restdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nz.co.garlerex.android.framework.service.responses.GetTicketsForBarcodeResponse;
import nz.co.garlerex.android.framework.service.responses.GetTicketsForSessionResponse;
import nz.co.garlerex.android.framework.service.responses.SeatPlanResponse;
import nz.co.garlerex.android.movie.abc.service.restdata.params.GetTicketsForBarcodeParams;
import nz.co.garlerex.android.movie.mobileApi.models.GetTicketsRequest;

import io.reactivex.Single;

public interface IRestDataApi {
    /**
     * userSessionId may be null, in which case the request is made without it.
     */
    Single<SeatPlanResponse> getSeatPlanLayout(String cinemaId, String sessionId, @Nullable String userSessionId);

    Single<GetTicketsForSessionResponse> getTicketsForSession(@NonNull GetTicketsRequest request);

    Single<GetTicketsForBarcodeResponse> getTicketsForBarcode(GetTicketsForBarcodeParams params);
}
