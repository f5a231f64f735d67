/*
 * Creates the delivery mode view model on demand as a Callable: call delegates to the fragment's
 * static createViewModel and returns its result unchanged, so each call yields whatever that
 * method gives, and a caller may run it lazily.
 */
package unnamed;

import java.util.concurrent.Callable;

import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeContract;
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionFragment;

/**
 * Creates the view model of the delivery mode screen when none is kept for it yet.
 */
public final class ViewModelFactory implements Callable<ConcessionDeliveryModeContract.ViewModel> {

    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ConcessionDeliveryModeContract.ViewModel call() {
        return ConcessionDeliveryModeSelectionFragment.createViewModel();
    }
}
