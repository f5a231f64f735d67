/*
 * createStateMachineConfig is the only public method: it returns one StateConfiguration per State,
 * keyed by that state. Each guard is made once from the TransitionFactory and then reused in many
 * guards combined with Logic. A state's outgoing moves sit in a table whose row is the destination
 * state, whose column is the action (always CONTINUE here) and whose value is the guard. Four
 * private helpers write the steps after seat selection and call one another. Each splits the guard
 * it receives into guard AND condition and guard AND NOT condition, which keeps the destinations
 * in one table mutually exclusive.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.util.HashMap;

import nz.co.garlerex.android.movie.abc.statemachine.transitions.Logic;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.Transition;

/**
 * Builds the ticketing flow: from the film or cinema lists to a session, the tickets and seats
 * (seat map first where the session asks for it), food and drink when the cinema sells it, then
 * points, tip, customer details and payment. The guards going out of a state on one action are
 * mutually exclusive, as the state machine requires.
 */
public class StateMachineConfigurationBuilder {

    /**
     * Used only while building; the finished configuration keeps the transitions it made, not the
     * factory.
     */
    private final TransitionFactory transitionFactory;

    public StateMachineConfigurationBuilder(@NonNull TransitionFactory transitionFactory) {
        this.transitionFactory = transitionFactory;
    }

    public HashMap<State, StateConfiguration> createStateMachineConfig(@NonNull StateMachineStartingPage startingPage) {
        HashMap<State, StateConfiguration> config = new HashMap<>();

        Transition hasFilmSelected = transitionFactory.create(Decision.HAS_FILM_SELECTED);
        Transition isSeatFirstOrdering = transitionFactory.create(Decision.IS_SEAT_FIRST_ORDERING);
        Transition useSeatSelection = transitionFactory.create(Decision.USE_SEAT_SELECTION);
        Transition hasConcessions = transitionFactory.create(Decision.HAS_CONCESSIONS);
        Transition requiresPickupOrDelivery = transitionFactory.create(Decision.REQUIRES_PICKUP_OR_DELIVERY_SELECTION);
        Transition displayPayWithPoints = transitionFactory.create(Decision.DISPLAY_PAY_WITH_POINTS);
        Transition isAddTipAllowed = transitionFactory.create(Decision.IS_ADD_TIP_ALLOWED);
        Transition isCustomerDetailExists = transitionFactory.create(Decision.IS_CUSTOMER_DETAIL_EXISTS);

        // An empty table, so NONE is given no outgoing moves.
        add(config, new StateConfiguration(State.NONE, HashBasedTable.<State, Action, Transition>create()));

        // CINEMA_SESSION_SELECTION is a film's sessions by cinema, FILM_SESSION_SELECTION a cinema's
        // by film (PurchaseFlowFragmentFactory, NavigationControllerImpl's saved paths).
        add(config, new StateConfiguration(State.FILM_LIST, State.CINEMA_SESSION_SELECTION));

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            // With cinemas first, CONTINUE always leads to the cinema's films, whatever the order
            // holds.
            if (startingPage == StateMachineStartingPage.CINEMA_FIRST) {
                transitions.put(State.FILM_SESSION_SELECTION, Action.CONTINUE, Logic.allow());
            } else {
                // A cinema chosen after the film leads to the film's sessions there; chosen
                // first, to all its films.
                transitions.put(State.CINEMA_SESSION_SELECTION, Action.CONTINUE, hasFilmSelected);
                // The two guards are exact opposites, so exactly one destination is allowed; for
                // example, an order with a film id set goes to CINEMA_SESSION_SELECTION.
                transitions.put(State.FILM_SESSION_SELECTION, Action.CONTINUE, Logic.not(hasFilmSelected));
            }
            add(config, new StateConfiguration(State.CINEMA_LIST, transitions));
        }

        // Both session screens get identical exits, so a seat-first session reaches
        // SEAT_FIRST_SEAT_MAP whichever list it came from.
        for (State sessionSelection : new State[]{State.FILM_SESSION_SELECTION, State.CINEMA_SESSION_SELECTION}) {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            transitions.put(State.SEAT_FIRST_SEAT_MAP, Action.CONTINUE, isSeatFirstOrdering);
            transitions.put(State.TICKET_FIRST_TICKET_LIST, Action.CONTINUE, Logic.not(isSeatFirstOrdering));
            add(config, new StateConfiguration(sessionSelection, transitions));
        }

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            // Ticket-first: the seat map comes only when seats are chosen; otherwise the ticket
            // list goes straight to the after-seats steps under not(useSeatSelection).
            transitions.put(State.TICKET_FIRST_SEAT_MAP, Action.CONTINUE, useSeatSelection);
            // Example: with useSeatSelection false, hasConcessions true and
            // requiresPickupOrDelivery false, only CONCESSION_GRID's guard,
            // and(not(useSeatSelection), hasConcessions, not(requiresPickupOrDelivery)), resolves
            // true.
            putAfterSeats(transitions, Logic.not(useSeatSelection), hasConcessions, requiresPickupOrDelivery,
                    displayPayWithPoints, isAddTipAllowed, isCustomerDetailExists);
            add(config, new StateConfiguration(State.TICKET_FIRST_TICKET_LIST, transitions));
        }

        // Seat-first order: the seat map, then the ticket list, then the same after-seats steps.
        add(config, new StateConfiguration(State.SEAT_FIRST_SEAT_MAP, State.SEAT_FIRST_TICKET_LIST));

        // Here the seats are already done, so the after-seats steps start from an always-allowing
        // guard.
        for (State seatsDone : new State[]{State.TICKET_FIRST_SEAT_MAP, State.SEAT_FIRST_TICKET_LIST}) {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            putAfterSeats(transitions, Logic.allow(), hasConcessions, requiresPickupOrDelivery,
                    displayPayWithPoints, isAddTipAllowed, isCustomerDetailExists);
            add(config, new StateConfiguration(seatsDone, transitions));
        }

        // Choosing delivery or pickup always leads on to the food and drink grid.
        add(config, new StateConfiguration(State.CONCESSION_DELIVERY_OPTIONS, State.CONCESSION_GRID));

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            // Each later step hands the rest of the flow to the next helper down, so no step links
            // back to an earlier one.
            putPayment(transitions, Logic.allow(), displayPayWithPoints, isAddTipAllowed, isCustomerDetailExists);
            add(config, new StateConfiguration(State.CONCESSION_GRID, transitions));
        }

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            putTipAndCustomer(transitions, Logic.allow(), isAddTipAllowed, isCustomerDetailExists);
            add(config, new StateConfiguration(State.PAY_WITH_POINTS, transitions));
        }

        {
            Table<State, Action, Transition> transitions = HashBasedTable.create();
            putCustomer(transitions, Logic.allow(), isCustomerDetailExists);
            add(config, new StateConfiguration(State.ADD_TIP_PAGE, transitions));
        }

        // The last moves are fixed: customer details, then the payment list, success and the
        // linked booking.
        add(config, new StateConfiguration(State.CUSTOMER_DETAIL, State.PAYMENT_LIST));
        add(config, new StateConfiguration(State.PAYMENT_LIST, State.SUCCESS));
        add(config, new StateConfiguration(State.SUCCESS, State.LINKED_BOOKING_DETAIL));

        return config;
    }

    /**
     * With the seats done: food and drink when the cinema sells it (first choosing between delivery
     * and pickup when the seats can be delivered to), else the payment steps.
     */
    private static void putAfterSeats(Table<State, Action, Transition> transitions, Transition guard,
                                      Transition hasConcessions, Transition requiresPickupOrDelivery,
                                      Transition displayPayWithPoints, Transition isAddTipAllowed,
                                      Transition isCustomerDetailExists) {
        // With the guard and hasConcessions both true, requiresPickupOrDelivery picks between the
        // first two rows; with hasConcessions false, the move falls through to putPayment.
        transitions.put(State.CONCESSION_DELIVERY_OPTIONS, Action.CONTINUE,
                Logic.and(guard, hasConcessions, requiresPickupOrDelivery));
        transitions.put(State.CONCESSION_GRID, Action.CONTINUE,
                Logic.and(guard, hasConcessions, Logic.not(requiresPickupOrDelivery)));
        putPayment(transitions, Logic.and(guard, Logic.not(hasConcessions)),
                displayPayWithPoints, isAddTipAllowed, isCustomerDetailExists);
    }

    /**
     * Paying with points when offered, else the tip and customer steps.
     */
    private static void putPayment(Table<State, Action, Transition> transitions, Transition guard,
                                   Transition displayPayWithPoints, Transition isAddTipAllowed,
                                   Transition isCustomerDetailExists) {
        // Example: with the guard true and displayPayWithPoints false, the tip step gets guard AND
        // NOT points, so PAY_WITH_POINTS and the later rows never both allow.
        transitions.put(State.PAY_WITH_POINTS, Action.CONTINUE, Logic.and(guard, displayPayWithPoints));
        putTipAndCustomer(transitions, Logic.and(guard, Logic.not(displayPayWithPoints)), isAddTipAllowed, isCustomerDetailExists);
    }

    private static void putTipAndCustomer(Table<State, Action, Transition> transitions, Transition guard,
                                          Transition isAddTipAllowed, Transition isCustomerDetailExists) {
        // ADD_TIP_PAGE takes guard AND tip, while the customer rows below get guard AND NOT tip,
        // so they never compete with it.
        transitions.put(State.ADD_TIP_PAGE, Action.CONTINUE, Logic.and(guard, isAddTipAllowed));
        putCustomer(transitions, Logic.and(guard, Logic.not(isAddTipAllowed)), isCustomerDetailExists);
    }

    /**
     * The customer's details are asked for unless they are known already.
     */
    private static void putCustomer(Table<State, Action, Transition> transitions, Transition guard,
                                    Transition isCustomerDetailExists) {
        // The two rows are exact opposites under the same guard, so a known customer goes straight
        // to PAYMENT_LIST.
        transitions.put(State.CUSTOMER_DETAIL, Action.CONTINUE, Logic.and(guard, Logic.not(isCustomerDetailExists)));
        transitions.put(State.PAYMENT_LIST, Action.CONTINUE, Logic.and(guard, isCustomerDetailExists));
    }

    private static void add(HashMap<State, StateConfiguration> config, StateConfiguration stateConfiguration) {
        // put replaces any earlier entry for the same state, so each state must be added only
        // once.
        config.put(stateConfiguration.state, stateConfiguration);
    }
}
