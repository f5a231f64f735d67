/*
 * Holds the delivery-or-pickup choice and writes it straight into the shared order state. On
 * construction it records the order's current mode and splits the selected concessions into
 * pickup-only and delivery-only lists. It then adds two options, id 1 for delivery and id 2 for
 * pickup, each carrying a note built from the items limited to the other mode. Picking an option
 * updates the order and the Continue flag, and Continue advances the state machine. While started,
 * a state listener clears the order comment when moving forward with a mode other than 1, and
 * restores the recorded mode when going back.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.StringResources;
import nz.co.garlerex.android.movie.abc.feature.concessions.SelectedConcessions;
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection;
import nz.co.garlerex.android.movie.abc.statemachine.Action;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.statemachine.StateChangeListener;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;

import com.google.inject.Inject;

public class ConcessionPickupOrDeliverySelectionViewModel {

    @Inject
    private  IStateMachine stateMachine;

    @Inject
    private  StringResources stringResources;

    @Inject
    private SelectedConcessions selectedConcessions;

    @Inject
    private OrderState orderState;

    /**
     * Both lists are filled in place by sortSelectionsByAvailableDeliveryMode in init and are read
     * only there, to build the option notes.
     */
    private final ArrayList<Selection> pickupOnlyItems = new ArrayList<>();
    private final ArrayList<Selection> deliveryOnlyItems = new ArrayList<>();


    //////////////////////////////////////////////////////////
    // DATA
    /////////////////////////////////////////////////////////

    // Delivery mode held by the order when this screen was opened (1 = delivery, 2 = pickup)
    private Integer concessionDeliveryMode = null;


    //////////////////////////////////////////////////////////
    // BINDABLE FIELDS
    /////////////////////////////////////////////////////////

    public final SelectionItemListViewModel deliveryOptions = new SelectionItemListViewModel();

    /**
     * Set by applyDeliveryOption on every selection change: true when an option is selected, false
     * when the selection is null.
     */
    public final ObservableBoolean continueEnabled = new ObservableBoolean(false);


    //////////////////////////////////////////////////////////
    // Constructors
    /////////////////////////////////////////////////////////

    public ConcessionPickupOrDeliverySelectionViewModel() {

        // Members must be injected before init, which reads order state, selected concessions and
        // string resources.
        Injection.getInjector().injectMembers(this);

        init();
    }



    //////////////////////////////////////////////////////////
    // Other methods
    /////////////////////////////////////////////////////////

    // Calculates the data
    private void init() {

        // Captured once. Choices made on this screen are written into the order immediately, so
        // onBack writes this value back to undo them.
        if(concessionDeliveryMode == null) {
            concessionDeliveryMode = orderState.getConcessionDeliveryMode();
        }

        // The two lists are filled in place; the third argument is passed as null here.
        selectedConcessions.sortSelectionsByAvailableDeliveryMode(pickupOnlyItems, deliveryOnlyItems, null);

        // The delivery option's note comes from the pickup-only items and the pickup option's note
        // from the delivery-only items. An empty list gives a null note.
        String selectableDeliveryText = pickupOnlyItems.isEmpty() ? null : ConcessionDeliveryModeHelper.createPickupOnlyItemsMessage(pickupOnlyItems);
        String selectablePickupText = deliveryOnlyItems.isEmpty() ? null : ConcessionDeliveryModeHelper.createDeliveryOnlyItemsMessage(deliveryOnlyItems);

        // The listener is attached before the items are added, because adding a preselected item
        // sets the selection at once. That first change must reach applyDeliveryOption to enable
        // Continue and write the mode into the order.
        deliveryOptions.selection.getChangeEvent().addListener((oldValue, newValue) -> applyDeliveryOption(oldValue, newValue));
        // Exactly one option starts selected: delivery unless the recorded mode is 2, so a
        // recorded mode of 0 or 1 preselects delivery. Both options are always selectable.
        deliveryOptions.addItem(1, stringResources.getString(R.string.delivery_option_title), stringResources.getString(R.string.delivery_option_description), selectableDeliveryText, concessionDeliveryMode != 2, true);
        deliveryOptions.addItem(2, stringResources.getString(R.string.pickup_option_title), stringResources.getString(R.string.pickup_option_description), selectablePickupText, concessionDeliveryMode == 2, true);
    }



    //////////////////////////////////////////////////////////
    // Actions
    /////////////////////////////////////////////////////////

    private void applyDeliveryOption(final SelectionItemListViewModel.SelectionItemViewModel oldValue, final SelectionItemListViewModel.SelectionItemViewModel newValue) {

        //set continue button status
        continueEnabled.set(newValue != null);

        // set concession delivery mode to order state immediately
        orderState.setConcessionDeliveryMode(newValue != null ? newValue.getId() : 0);

    }


    public String getTitle() {
            return stringResources.getString(R.string.concession_delivery_options_title);
    }


    public void onContinue() {

        // Check
        if(!continueEnabled.get()) {
            // Ignores a Continue call made while no option is selected.
            return;
        }

        stateMachine.next(Action.CONTINUE);
    }


    public void onStart() {
        // The same listener instance is added here and removed in onStop, so the two calls must
        // stay paired.
        stateMachine.addListener(stateChangeListener);
    }


    public void onStop() {
        stateMachine.removeListener(stateChangeListener);
    }


    private StateChangeListener stateChangeListener = new StateChangeListener() {
        @Override
        public void onStart(@NonNull StateMachineFlowType flowType, @NonNull State state) {
        }


        @Override
        public void onHistoryReplaced(@NonNull State... states) {
        }


        @Override
        public void onNext(@NonNull State fromState, @NonNull Action action, @NonNull State toState) {
            // After moving forward with any mode other than delivery (1), including 0 when nothing
            // is selected, the order comment is emptied.
            if (orderState.getConcessionDeliveryMode() != 1) {
                orderState.setOrderComment("");
            }
        }


        @Override
        public void onBack(@NonNull State fromState, @NonNull State toState) {
            // Writes back the mode captured in init, discarding any choice made on this screen.
            orderState.setConcessionDeliveryMode(concessionDeliveryMode);
        }


        @Override
        public void onReset(@NonNull State toState) {
        }
    };
}
