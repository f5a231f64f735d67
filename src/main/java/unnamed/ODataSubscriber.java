/*
 * Starts one ODataApiImpl request when its Single is subscribed, and passes the emitter so the
 * request can deliver its result. The index given at construction chooses which request runs.
 */
package unnamed;

import nz.co.garlerex.android.movie.abc.service.odata.ODataApiImpl;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ODataSubscriber implements SingleOnSubscribe {

    public final int index;

    public final ODataApiImpl api;

    /**
     * The index is fixed for each instance, so every subscription to the same Single starts the
     * same request again.
     */
    public ODataSubscriber(ODataApiImpl oDataApiImpl, int i) {

        this.index = i;

        this.api = oDataApiImpl;

    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {

        int i = this.index;

        ODataApiImpl oDataApiImpl = this.api;

        SingleEmitter emitter = singleEmitter;

        // The index picks which ODataApiImpl request runs; any value above 5 falls to the loyalty
        // clubs request.
        switch (i) {

            case 0:

                ODataApiImpl.startLoyaltySettings(oDataApiImpl, emitter);

                return;

            case 1:

                ODataApiImpl.startCustomerRatingTypes(oDataApiImpl, emitter);

                return;

            // Cases 0 and 1 return while the others break, and either way the method ends once its
            // one request has started.
            case 2:

                ODataApiImpl.startLoyaltyMemberFieldSettings(oDataApiImpl, emitter);

                break;

            case 3:

                ODataApiImpl.startAttributes(oDataApiImpl, emitter);

                break;

            case 4:

                ODataApiImpl.startSiteGroups(oDataApiImpl, emitter);

                break;

            case 5:

                ODataApiImpl.startLoyaltyCinemas(oDataApiImpl, emitter);

                break;

            default:

                ODataApiImpl.startLoyaltyClubs(oDataApiImpl, emitter);

                break;

        }

    }

}
