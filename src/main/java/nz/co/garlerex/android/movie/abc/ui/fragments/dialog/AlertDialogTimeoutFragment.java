/*
 * Shows a timeout alert whose title, message, cancelability and alert type travel in the arguments
 * bundle, so they are restored when the fragment is recreated. Dependencies are injected in
 * onCreate, before onCreateDialog hands the dialog's construction to the AlertManager. Confirming
 * calls the navigation controller's order-timeout handling and then resets the order state,
 * passing whether a loyalty member is logged in. On dismissal, the manager removes all alert
 * dialogs of the same type.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import nz.co.garlerex.android.movie.abc.alerts.AlertManager;
import nz.co.garlerex.android.movie.abc.alerts.AlertType;
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;

import com.google.inject.Inject;

public class AlertDialogTimeoutFragment extends DialogFragment {
    /**
     * These bundle keys are shared by newInstance and onCreateDialog. Changing one without the
     * other makes the strings read back as null and the cancelable flag as false.
     */
    public static final String TITLE = "TITLE";
    public static final String MESSAGE = "MESSAGE";
    public static final String CANCELABLE = "CANCELABLE";
    public static final String ALERT_TYPE = "ALERT_TYPE";

    @Inject
    private AlertManager alertManager;
    @Inject
    private NavigationController navigationController;
    @Inject
    private OrderState orderState;
    @Inject
    private LoyaltyService loyaltyService;
    @Inject
    private BusInterface bus;

    /**
     * Read from the arguments in onCreateDialog and reused in onDismiss, so it only holds a value
     * once the dialog has been built.
     */
    private AlertType alertType;

    public static AlertDialogTimeoutFragment newInstance(String title, String message, boolean cancelable, AlertType alertType){
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putBoolean(CANCELABLE, cancelable);
        bundle.putSerializable(ALERT_TYPE, alertType);

        AlertDialogTimeoutFragment alertDialogTimeoutFragment = new AlertDialogTimeoutFragment();
        alertDialogTimeoutFragment.setArguments(bundle);

        return alertDialogTimeoutFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Members are injected here rather than through a constructor because fragments are
        // created with the no-argument constructor. onCreate runs before onCreateDialog, which
        // needs alertManager and the listener's dependencies.
        Injection.getInjector().injectMembers(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = this.getArguments();
        final String title = arguments.getString(TITLE);
        final String message = arguments.getString(MESSAGE);
        boolean isCancelable = arguments.getBoolean(CANCELABLE);
        this.alertType = (AlertType) arguments.getSerializable(ALERT_TYPE);

        this.setCancelable(isCancelable);

        final FragmentActivity activity = this.getActivity();

        DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
            navigationController.handleOrderTimeOut();
            orderState.reset(loyaltyService.isMemberLoggedIn());
        };

        return alertManager.buildAlertDialog(activity, alertType, 0, title, message, positiveListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        alertManager.removeAllAlertDialogsOfType(alertType);
    }
}
