/*
 * Reuses CinemaContentFragment's list, changing what a pick does and which heading shows. Picking
 * a cinema resets the shared order state for a food purchase at that cinema, and then moves the
 * state machine on with CONTINUE. The state machine and title manager are injected into private
 * fields.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.models.Cinema;
import nz.co.garlerex.android.movie.abc.statemachine.Action;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.CinemaContentFragment;

/**
 * Cinema list that starts the food and drink flow: only cinemas selling concessions are listed,
 * and picking one starts a new food order at that cinema.
 */
public class CinemaForFoodWizardContentFragment extends CinemaContentFragment {

    @Inject
    private IStateMachineActions stateMachineActions;
    @Inject
    private ITitleManager titleManager;

    /**
     * False makes the cinema list keep only cinemas with concessions.
     */
    @Override
    public boolean isTicketingWizard() {
        return false;
    }

    @Override
    public void onCinemaSelected(Cinema cinema) {
        // The order is reset before the state machine moves, so the next state reads an order
        // already bound to this cinema.
        orderStateService.resetOrderStateForFoodPurchaseFlow(cinema);
        stateMachineActions.next(Action.CONTINUE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, after super.onResume, so the heading returns when the user comes
        // back to this list.
        titleManager.displayTitle(R.string.menu_heading_food_and_drink);
    }
}
