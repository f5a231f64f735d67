/*
 * Builds by hand the state graph for the food and drink flow, keyed by state in one map that
 * getConfiguration returns as is. States with one fixed successor use the two-argument
 * StateConfiguration. States whose successor depends on run-time conditions get a Guava table of
 * target state by Action to Transition, built from six Decision transitions combined with Logic.
 * StateMachineImpl.next reads the column for the chosen action and moves to the target whose
 * transition reports allowed; two allowed targets make it throw, so each column pairs a condition
 * with its Logic.not.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.HashMap;

import nz.co.garlerex.android.movie.abc.statemachine.transitions.Logic;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.Transition;

import com.google.inject.Inject;

public class FoodAndDrinkStateMachineConfiguration implements IStateMachineConfiguration {

    public static final String TAG = FoodAndDrinkStateMachineConfiguration.class.getSimpleName();

    /**
     * Filled only in the constructor through add; a second add for the same state would replace
     * the first.
     */
    private final HashMap<State, StateConfiguration> config = new HashMap<>();

    @Inject
    public FoodAndDrinkStateMachineConfiguration(@NonNull TransitionFactory transitionFactory) {

        // Each Decision transition is created once and reused across several tables, on its own or
        // inside Logic.not, or and and.
        Transition logicIsConcessionListOptionsPickupSelected = transitionFactory.create(Decision.IS_CONCESSION_LIST_OPTIONS_PICKUP_SELECTED);
        Transition logicIsFoodAndDrinkModePickupOnly = transitionFactory.create(Decision.IS_FOOD_AND_DRINK_MODE_PICKUP_ONLY);
        Transition logicIsFoodAndDrinkModeWithDeliveryToExistingBooking = transitionFactory.create(Decision.IS_FOOD_AND_DRINK_MODE_WITH_DELIVERY_TO_EXISTING_BOOKING);
        Transition logicDisplayPayWithPoints = transitionFactory.create(Decision.DISPLAY_PAY_WITH_POINTS);
        Transition logicIsAddTipAllowed = transitionFactory.create(Decision.IS_ADD_TIP_ALLOWED);
        Transition logicIsCustomerDetailExists = transitionFactory.create(Decision.IS_CUSTOMER_DETAIL_EXISTS);

        // NONE has an empty table, so no action has a target from it.
        add(new StateConfiguration(State.NONE, HashBasedTable.<State, Action, Transition>create()));

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            // CONTINUE from the cinema list has two targets, guarded by the pickup-only decision
            // and by Logic.not of that same decision.
            transitions.put(State.CONCESSION_GRID, Action.CONTINUE, logicIsFoodAndDrinkModePickupOnly);
            transitions.put(State.CONCESSION_LIST_OPTIONS, Action.CONTINUE, Logic.not(logicIsFoodAndDrinkModePickupOnly));
            add(new StateConfiguration(State.CINEMA_LIST_CONCESSIONS, transitions));
        }

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            transitions.put(State.CONCESSION_GRID, Action.CONTINUE, Logic.or(logicIsConcessionListOptionsPickupSelected, logicIsFoodAndDrinkModeWithDeliveryToExistingBooking));
            transitions.put(State.FILM_SESSION_SELECTION, Action.CONTINUE,
                    Logic.and(Logic.not(logicIsConcessionListOptionsPickupSelected),
                            Logic.not(logicIsFoodAndDrinkModeWithDeliveryToExistingBooking)));
            add(new StateConfiguration(State.CONCESSION_LIST_OPTIONS, transitions));
        }

        {
            // From film session selection, each action has a single target passed by Logic.allow:
            // CONTINUE goes to the seat map, ALTERNATE to the concession grid and FALLBACK back to
            // the cinema list.
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            transitions.put(State.TICKET_FIRST_SEAT_MAP, Action.CONTINUE, Logic.allow());
            transitions.put(State.CONCESSION_GRID, Action.ALTERNATE, Logic.allow());
            transitions.put(State.CINEMA_LIST_CONCESSIONS, Action.FALLBACK, Logic.allow());
            add(new StateConfiguration(State.FILM_SESSION_SELECTION, transitions));
        }

        {
            // The seat map has a fixed successor, so next from it moves to CONCESSION_GRID for any
            // action without consulting a transition.
            add(new StateConfiguration(State.TICKET_FIRST_SEAT_MAP, State.CONCESSION_GRID));
        }

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            // CONTINUE from the grid is a priority chain: pay with points, then add tip, then
            // customer detail when none exists, else the payment list. Each later entry repeats
            // the negations of the earlier conditions.
            transitions.put(State.PAY_WITH_POINTS, Action.CONTINUE, logicDisplayPayWithPoints);
            transitions.put(State.ADD_TIP_PAGE, Action.CONTINUE, Logic.and(Logic.not(logicDisplayPayWithPoints), logicIsAddTipAllowed));
            transitions.put(State.CUSTOMER_DETAIL, Action.CONTINUE, Logic.and(Logic.not(logicDisplayPayWithPoints), Logic.not(logicIsAddTipAllowed), Logic.not(logicIsCustomerDetailExists)));
            transitions.put(State.PAYMENT_LIST, Action.CONTINUE, Logic.and(Logic.not(logicDisplayPayWithPoints), Logic.not(logicIsAddTipAllowed), logicIsCustomerDetailExists));
            add(new StateConfiguration(State.CONCESSION_GRID, transitions));
        }

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            // The same chain as the grid, without the points step.
            transitions.put(State.ADD_TIP_PAGE, Action.CONTINUE, logicIsAddTipAllowed);
            transitions.put(State.CUSTOMER_DETAIL, Action.CONTINUE, Logic.and(Logic.not(logicIsAddTipAllowed), Logic.not(logicIsCustomerDetailExists)));
            transitions.put(State.PAYMENT_LIST, Action.CONTINUE, Logic.and(Logic.not(logicIsAddTipAllowed), logicIsCustomerDetailExists));
            add(new StateConfiguration(State.PAY_WITH_POINTS, transitions));
        }

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            // Only the customer-detail check remains after the tip page.
            transitions.put(State.CUSTOMER_DETAIL, Action.CONTINUE, Logic.not(logicIsCustomerDetailExists));
            transitions.put(State.PAYMENT_LIST, Action.CONTINUE, logicIsCustomerDetailExists);
            add(new StateConfiguration(State.ADD_TIP_PAGE, transitions));
        }

        // The tail of the flow is linear: customer detail, payment list, success, then linked
        // booking detail.
        add(new StateConfiguration(State.CUSTOMER_DETAIL, State.PAYMENT_LIST));
        add(new StateConfiguration(State.PAYMENT_LIST, State.SUCCESS));
        add(new StateConfiguration(State.SUCCESS, State.LINKED_BOOKING_DETAIL));
    }

    private void add(StateConfiguration stateConfiguration) {
        this.config.put(stateConfiguration.state, stateConfiguration);
    }

    @Override
    public HashMap<State, StateConfiguration> getConfiguration() {

        return this.config;
    }

    @Override
    public State getDefaultInitialState() {

        // A flow started without an explicit state begins here, where CONTINUE holds the flow's
        // first decision.
        return State.CINEMA_LIST_CONCESSIONS;
    }
}
