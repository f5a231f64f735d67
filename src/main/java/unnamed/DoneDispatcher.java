package unnamed;

import java.util.List;

import nz.co.garlerex.android.movie.abc.adapters.base.FilterableListAdapter;
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel;
import nz.co.garlerex.android.movie.abc.feature.concessions.search.ConcessionSearchFragment;
import nz.co.garlerex.android.movie.abc.feature.filter.experience.ExperienceFilterFragment;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.PaymentOptionsListViewModelImpl;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.BookingCollectionStatus;
import nz.co.garlerex.android.movie.abc.utils.BookingUtilsKt;
import nz.co.garlerex.android.movie.abc.utils.RxHelperKt;

import org.jdeferred.DoneCallback;
import org.jdeferred.impl.DeferredObject;

// Routes a done result to the handler selected by callbackId.
public final class DoneDispatcher implements DoneCallback
{
    public final int callbackId;
    public final Object target;

    /**
     * The target comes first and the id second, the reverse of the field order.
     */
    public DoneDispatcher(Object target, int callbackId) {
        this.callbackId = callbackId;
        this.target = target;
    }

    @Override
    public void onDone(Object result) {
        switch(callbackId) {
            case 0:
                FilterableListAdapter.storeItems((FilterableListAdapter)target, (List)result);
                break;
            case 1:
                ConcessionDeliveryModeSelectionViewModel.setNextLogicalBooking((ConcessionDeliveryModeSelectionViewModel)target, (Booking) result);
                break;
            case 2:
                ConcessionSearchFragment.onSearchResultsLoaded((ConcessionSearchFragment)target, (List)result);
                break;
            case 3:
                ExperienceFilterFragment.handleAttributesLoaded((ExperienceFilterFragment)target, (List)result);
                break;
            case 4:
                PaymentOptionsListViewModelImpl.addSavedCardRows((PaymentOptionsListViewModelImpl)target, (List)result);
                break;
            case 5:
                // Here the target is a DeferredObject rather than a view or model.
                BookingUtilsKt.resolveStartMyOrder((DeferredObject)target, (BookingCollectionStatus) result);
                break;
            default:
                // Any unlisted id, including negative ones, goes to the observer completion, so a
                // new handler must get its own case before default.
                RxHelperKt.completeObserver((ResultEmitter)target, result);
                break;
        }
    }
}
