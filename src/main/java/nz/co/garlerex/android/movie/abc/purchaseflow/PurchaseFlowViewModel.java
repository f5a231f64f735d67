package nz.co.garlerex.android.movie.abc.purchaseflow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import java.util.LinkedList;

import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService;
import nz.co.garlerex.android.movie.abc.analytics.VistaAnalytics_ViewModelExtensionsKt;
import nz.co.garlerex.android.movie.abc.dataprovider.data.FilterData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.IBookingDisplayData;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings;
import nz.co.garlerex.android.movie.abc.statemachine.Action;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.statemachine.StateChangeListener;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;

import timber.log.Timber;
import org.jdeferred.Promise;

/**
 * Follows the app's state machine for the purchase flow activity: each move shows the screen of
 * the new state, backing out of the first screen closes the flow, and the steps are tracked.
 */
public class PurchaseFlowViewModel extends BaseObservable implements IPurchaseFlowViewModel, IStateMachineActions {

    private static final String KEY_INITIAL_FLOW_TYPE = "purchaseFlowInitialFlowType";
    private static final String KEY_SEATS_CHANGED = "purchaseFlowSeatsChanged";

    private final IStateMachine stateMachine;
    private final IViewNavigation viewNavigation;
    private final OrderState orderState;
    private final IBookingDisplayData bookingDisplayData;
    private final IAnalyticsService analyticsService;
    private final VistaSettings vistaSettings;
    private final FilterData filterData;

    private StateMachineFlowType initialFlowType;
    private boolean backEnabled = true;
    private boolean haveSeatsChanged;

    private final StateChangeListener stateChangeListener = new StateChangeListener() {
        @Override
        public void onStart(@NonNull StateMachineFlowType flowType, @NonNull State state) {
            showState(state);
        }

        @Override
        public void onNext(@NonNull State fromState, @NonNull Action action, @NonNull State toState) {
            trackLeaving(fromState);
            showState(toState);
        }

        @Override
        public void onBack(@NonNull State fromState, @NonNull State toState) {
            if (toState == State.NONE) {
                viewNavigation.close(fromState);
            } else {
                showState(toState);
            }
        }

        @Override
        public void onReset(@NonNull State toState) {
            showState(toState);
        }

        @Override
        public void onHistoryReplaced(@NonNull State... states) {
        }
    };

    public PurchaseFlowViewModel(IStateMachine stateMachine,
                                 IViewNavigation viewNavigation,
                                 OrderState orderState,
                                 IBookingDisplayData bookingDisplayData,
                                 IAnalyticsService analyticsService,
                                 VistaSettings vistaSettings,
                                 FilterData filterData) {
        this.stateMachine = stateMachine;
        this.viewNavigation = viewNavigation;
        this.orderState = orderState;
        this.bookingDisplayData = bookingDisplayData;
        this.analyticsService = analyticsService;
        this.vistaSettings = vistaSettings;
        this.filterData = filterData;
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    public IAnalyticsService getAnalyticsService() {
        return analyticsService;
    }

    private void showState(State state) {
        if (state != State.NONE) {
            viewNavigation.showFragmentForState(state);
        }
    }

    /**
     * Tracks the step being left, for the steps whose outcome the view model knows.
     */
    private void trackLeaving(State fromState) {
        switch (fromState) {
            case CINEMA_LIST:
                VistaAnalytics_ViewModelExtensionsKt.trackCinemaSelect(this);
                break;
            case TICKET_FIRST_TICKET_LIST:
            case SEAT_FIRST_TICKET_LIST:
                VistaAnalytics_ViewModelExtensionsKt.trackTicketsContinue(this);
                break;
            case TICKET_FIRST_SEAT_MAP:
            case SEAT_FIRST_SEAT_MAP:
                VistaAnalytics_ViewModelExtensionsKt.trackSeatsContinue(this, !haveSeatsChanged);
                break;
            default:
                break;
        }
    }

    @Override
    public State getCurrentState() {
        return stateMachine.getCurrentState();
    }

    @Override
    public StateMachineFlowType getInitialFlowType() {
        return initialFlowType;
    }

    /**
     * The flow the activity was opened for; the order and analytics follow it.
     */
    @Override
    public void setInitialStateAction(StateMachineFlowType flowType) {
        initialFlowType = flowType;
        if (flowType != null) {
            orderState.setCurrentFlowType(flowType);
            analyticsService.setFlow(flowType);
        }
    }

    @Override
    public void processFlowType(StateMachineFlowType flowType) {
        switch (flowType) {
            // opened for the order's film (a recommended film, the watch list, a link to a film):
            // its sessions, from which back leaves the flow
            case CinemaSelection:
            case RecommendedFilms:
            case WatchList:
                stateMachine.start(flowType, State.CINEMA_SESSION_SELECTION);
                break;
            default:
                stateMachine.start(flowType);
        }
    }

    @Override
    public void processFlowTypeWithState(StateMachineFlowType flowType, State initial, State back) {
        stateMachine.start(flowType, initial, back);
    }

    @Override
    public void reset(LinkedList<State> path) {
        stateMachine.reset(path);
    }

    @Override
    public IStateMachineActions getStateMachineActions() {
        return this;
    }

    @Override
    public boolean isBackEnabled() {
        return backEnabled;
    }

    @Override
    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    @Override
    public void setHaveSeatsChanged(boolean seatsChanged) {
        this.haveSeatsChanged = seatsChanged;
    }

    /**
     * Every screen but the first of a flow (the lists) goes back with the arrow.
     */
    @Override
    public boolean shouldShowBackArrowForToolbar() {
        State state = getCurrentState();
        return state != State.NONE && !PurchaseFlowFragmentFactory.isRootState(state);
    }

    @Override
    public void setStateMachineListener() {
        stateMachine.addListener(stateChangeListener);
    }

    @Override
    public void close() {
        stateMachine.removeListener(stateChangeListener);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        if (initialFlowType != null) {
            outState.putString(KEY_INITIAL_FLOW_TYPE, initialFlowType.name());
        }
        outState.putBoolean(KEY_SEATS_CHANGED, haveSeatsChanged);
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        String flowType = savedInstanceState.getString(KEY_INITIAL_FLOW_TYPE);
        initialFlowType = flowType == null ? null : StateMachineFlowType.valueOf(flowType);
        haveSeatsChanged = savedInstanceState.getBoolean(KEY_SEATS_CHANGED);
    }

    @Override
    public Promise<State, String, Progress> next(@NonNull Action action) {
        return stateMachine.next(action).fail(reason -> logError(new IllegalStateException(reason)));
    }

    @Override
    public void back() {
        stateMachine.back();
    }

    @Override
    public void start(@NonNull StateMachineFlowType flowType, @NonNull State initialState, State previousState) {
        stateMachine.start(flowType, initialState, previousState);
    }
}
