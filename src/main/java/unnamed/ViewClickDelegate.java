/*
 * Routes clicks on the delivery mode screen to static handlers chosen by kind: 6 calls the
 * fragment's next handler, any other kind the view model's retry handler, each with the target
 * cast to the type it needs and the clicked view.
 */
package unnamed;

import android.view.View;

import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionFragment;
import nz.co.garlerex.android.movie.abc.feature.concessions.listoptions.ConcessionDeliveryModeSelectionViewModel;

/**
 * Clicks of the delivery mode screen: kind 6 its next button, kind 7 the retry action of its
 * error message.
 */
public final class ViewClickDelegate implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ViewClickDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ConcessionDeliveryModeSelectionFragment.onNextClicked((ConcessionDeliveryModeSelectionFragment) target, view);
                break;
            // Any kind other than 6 lands here, so target must then be the view model or the cast
            // throws.
            default:
                ConcessionDeliveryModeSelectionViewModel.onRetryClicked((ConcessionDeliveryModeSelectionViewModel) target, view);
                break;
        }
    }
}
