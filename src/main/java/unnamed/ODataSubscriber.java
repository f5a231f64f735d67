package unnamed;

import nz.co.garlerex.android.movie.abc.service.odata.ODataApiImpl;
import io.reactivex.SingleEmitter;

public final class ODataSubscriber implements SingleOnSubscribe {

    public final int index;

    public final ODataApiImpl api;

    public ODataSubscriber(ODataApiImpl oDataApiImpl, int i) {

        this.index = i;

        this.api = oDataApiImpl;

    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {

        int i = this.index;

        ODataApiImpl oDataApiImpl = this.api;

        // The index picks which ODataApiImpl subscription runs; any value above 5 falls to the
        // loyalty clubs request. Mixing break and return makes no difference, since nothing
        // follows the switch.
        switch (i) {

            case 0:

                ODataApiImpl.subscribeLoyaltySettings(oDataApiImpl, (io.reactivex.SingleEmitter) singleEmitter);

                return;

            case 1:

                ODataApiImpl.subscribeCustomerRatingTypes(oDataApiImpl, (io.reactivex.SingleEmitter) singleEmitter);

                return;

            case 2:

                ODataApiImpl.subscribeLoyaltyMemberFieldSettings(oDataApiImpl, (io.reactivex.SingleEmitter) singleEmitter);

                break;

            case 3:

                ODataApiImpl.subscribeAttributes(oDataApiImpl, (io.reactivex.SingleEmitter) singleEmitter);

                break;

            case 4:

                ODataApiImpl.subscribeSiteGroups(oDataApiImpl, (io.reactivex.SingleEmitter) singleEmitter);

                break;

            case 5:

                ODataApiImpl.subscribeLoyaltyCinemas(oDataApiImpl, (io.reactivex.SingleEmitter) singleEmitter);

                break;

            default:

                ODataApiImpl.subscribeLoyaltyClubs(oDataApiImpl, (io.reactivex.SingleEmitter) singleEmitter);

                break;

        }

    }

}
