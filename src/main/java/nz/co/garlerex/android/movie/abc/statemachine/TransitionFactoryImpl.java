/*
 * Turns a Decision value into the Transition that answers it, so the state machine can ask for a
 * decision by enum and get back a condition whose isAllowed() promise it can evaluate. The
 * injected services and settings are stored once and passed into each new Transition. Every call
 * to create builds a fresh instance, so transitions share the same order state and services but
 * keep no per-call state in this factory. A decision with no case here causes an
 * IllegalArgumentException rather than a null result.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.data.SeatingData;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTabItemMapper;
import nz.co.garlerex.android.movie.abc.feature.paywithpoints.PayWithPointsService;
import nz.co.garlerex.android.movie.abc.feature.seatfirstflow.SeatFirstOrderService;
import nz.co.garlerex.android.movie.abc.feature.tip.AddTipService;
import nz.co.garlerex.android.movie.abc.service.payment.ICustomerService;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.CanUsePayWithPointsTransition;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.HasConcessions;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.HasFilmSelected;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.IsAddTipAllowedTransition;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.IsConcessionListOptionPickUpSelected;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.IsFoodAndDrinkModePickUpOnly;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.IsFoodAndDrinkModeWithDeliveryToExistingBooking;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.IsSeatFirstOrderingTransition;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.RequiresCustomerDetail;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.RequiresPickupOrDeliverySelectionTransition;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.Transition;
import nz.co.garlerex.android.movie.abc.statemachine.transitions.UseSeatSelectionTransition;

import com.google.inject.Inject;

/**
 * Guice builds this factory and hands each transition only the dependencies that transition uses.
 */
public class TransitionFactoryImpl implements TransitionFactory {

    /**
     * This order state is shared by most transitions. The transitions shown read from it inside
     * isAllowed(), so they see its values when they are evaluated, not when they are created.
     */
    private final OrderState orderState;
    private final CinemaService cinemaService;
    private final ConcessionsService concessionsService;
    /**
     * Seating data is passed only to the seat selection check, which reads the seats stored for
     * the order's session.
     */
    private final SeatingData seatingData;
    /**
     * Flow settings are given to the concessions check and the pick-up-only check.
     */
    private final UiFlowSettings uiFlowSettings;
    private final ICustomerService customerService;
    private PayWithPointsService payWithPointsService;
    private ConcessionTabItemMapper concessionTabItemMapper;
    private final SeatFirstOrderService seatFirstOrderService;
    private final AddTipService addTipService;

    /**
     * Guice supplies every dependency, and the constructor only stores them.
     */
    @Inject
    public TransitionFactoryImpl(OrderState orderState,
                                 CinemaService cinemaService,
                                 ConcessionsService concessionsService,
                                 SeatingData seatingData,
                                 UiFlowSettings uiFlowSettings,
                                 ICustomerService customerService,
                                 PayWithPointsService payWithPointsService,
                                 ConcessionTabItemMapper concessionTabItemMapper,
                                 SeatFirstOrderService seatFirstOrderService,
                                 AddTipService addTipService) {
        this.orderState = orderState;
        this.cinemaService = cinemaService;
        this.concessionsService = concessionsService;
        this.seatingData = seatingData;
        this.uiFlowSettings = uiFlowSettings;
        this.customerService = customerService;
        this.payWithPointsService = payWithPointsService;
        this.concessionTabItemMapper = concessionTabItemMapper;
        this.seatFirstOrderService = seatFirstOrderService;
        this.addTipService = addTipService;
    }

    /**
     * A new Transition is built on every call, so asking for the same decision twice gives two
     * separate objects over the same shared dependencies.
     */
    @Override
    public Transition create(Decision decision) {
        switch (decision) {
            // This check resolves true only when stored seating for the order's indexing session
            // still has seats to allocate.
            case USE_SEAT_SELECTION:
                return new UseSeatSelectionTransition(orderState, seatingData);
            // This check needs the mapper and the flow settings as well as the service, because it
            // checks a setting first and then maps the fetched tabs into items for this order.
            case HAS_CONCESSIONS:
                return new HasConcessions(concessionsService, orderState, concessionTabItemMapper, uiFlowSettings);
            case HAS_FILM_SELECTED:
                return new HasFilmSelected(orderState);
            case IS_CONCESSION_LIST_OPTIONS_PICKUP_SELECTED:
                return new IsConcessionListOptionPickUpSelected(orderState);
            case IS_FOOD_AND_DRINK_MODE_PICKUP_ONLY:
                return new IsFoodAndDrinkModePickUpOnly(uiFlowSettings, orderState, cinemaService);
            // Only the order state is needed, because the answer depends solely on whether the
            // order has a linked booking id.
            case IS_FOOD_AND_DRINK_MODE_WITH_DELIVERY_TO_EXISTING_BOOKING:
                return new IsFoodAndDrinkModeWithDeliveryToExistingBooking(orderState);
            case REQUIRES_PICKUP_OR_DELIVERY_SELECTION:
                return new RequiresPickupOrDeliverySelectionTransition(orderState);
            case IS_CUSTOMER_DETAIL_EXISTS:
                return new RequiresCustomerDetail(customerService);
            case DISPLAY_PAY_WITH_POINTS:
                return new CanUsePayWithPointsTransition(payWithPointsService);
            case IS_ADD_TIP_ALLOWED:
                return new IsAddTipAllowedTransition(orderState, addTipService);
            case IS_SEAT_FIRST_ORDERING:
                return new IsSeatFirstOrderingTransition(seatFirstOrderService, orderState);
            // Any Decision value not listed above ends here. Throwing stops an unhandled decision
            // from quietly counting as either allowed or not allowed.
            default:
                throw new IllegalArgumentException("Unsupported decision type");
        }
    }

}
