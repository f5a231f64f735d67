package nz.co.garlerex.android.movie.abc.purchaseflow;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.interfaces.ITouchEnabler;
import nz.co.garlerex.android.movie.abc.statemachine.State;

/**
 * The activity that shows the screens of the purchase flow.
 */
public interface IViewNavigation extends ITouchEnabler {

    void showFragmentForState(@NonNull State state);

    /**
     * Leaves the flow, which was last on selectedState.
     */
    void close(State selectedState);
}
