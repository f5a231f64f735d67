/*
 * Picks and shows the warning used when food and drink cannot be delivered to a session.
 * getMessage chooses one of four strings from two questions: has the session's delivery end time
 * passed, and is counter pickup available as a fallback. showMessage shows that string through the
 * alert manager on the current activity. With pickup available the alert offers OK and Cancel, and
 * OK runs the caller's action; without pickup it is a plain alert and the action is not run.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.alerts.AlertManager;
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.FoodAndDrinkMode;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings;
import nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models.SessionModel;
import nz.co.garlerex.android.movie.abc.models.Session;

import com.google.inject.Inject;

public class NotDeliverableHelper {

    private final IContextProvider contextProvider;
    private AlertManager alertManager;
    private UiFlowSettings uiFlowSettings;

    @Inject
    public NotDeliverableHelper(IContextProvider contextProvider, AlertManager alertManager, UiFlowSettings uiFlowSettings) {
        this.contextProvider = contextProvider;
        this.alertManager = alertManager;
        this.uiFlowSettings = uiFlowSettings;
    }

    /**
     * With no current activity nothing is shown and the action never runs.
     */
    private void showAlertMessage(@StringRes int messageId, @NonNull final Runnable action, Session session) {
        if (contextProvider.getCurrentActivity() == null) {
            return;
        }

        if (!isPickUpEnabled(session)) {
            alertManager.showAlertDialog(contextProvider.getCurrentActivity(), messageId);
        } else {
            alertManager.showOKCancelWithMessageAndAction(contextProvider.getCurrentActivity(), messageId,
                    R.string.general_ok, R.string.general_cancel,
                    (dialog, which) -> action.run(), (dialog, which) -> dialog.dismiss());
        }
    }

    public @StringRes
    int getMessage(@NonNull Session session) {

        // The end time counts only when the session has a deliverable area, uses allocated
        // seating, and has a non-null delivery end time earlier than now. Otherwise the general
        // not-deliverable text is chosen. Example: pickup enabled and end time passed gives the
        // end-time-passed string; no pickup and end time not passed gives the not-deliverable
        // no-fallback string.
        boolean deliveryEndPassed = session.getHasDeliverableArea()
                && session.getIsAllocatedSeating()
                && session.getDeliveryEndTime() != null
                && session.getDeliveryEndTime().isBeforeNow();

        if (deliveryEndPassed) {
            if (isPickUpEnabled(session)) {
                return R.string.concession_warn_session_deliverable_end_time_has_passed;
            } else {
                return R.string.concession_warn_session_deliverable_end_time_has_passed_no_fallback;
            }
        } else {
            if (isPickUpEnabled(session)) {
                return R.string.concession_warn_session_is_not_deliverable;
            } else {
                return R.string.concession_warn_session_not_deliverable_no_fallback;
            }
        }
    }

    /**
     * True only when the food and drink mode is counter-pickup-only or pickup-and-delivery, and
     * also one of these holds: the session is null, its cinema has no operator for its operator
     * code, or that operator has pickup concessions. So a null session under either pickup mode
     * yields true.
     */
    public boolean isPickUpEnabled(@Nullable Session session) {
        return (uiFlowSettings.getFoodAndDrinkMode() == FoodAndDrinkMode.COUNTERPICKUPONLY
                || uiFlowSettings.getFoodAndDrinkMode() == FoodAndDrinkMode.PICKUPANDDELIVERY)
                && (((session == null)
                || session.getCinema().getCinemaOperatorById(session.cinemaOperatorCode) == null)
                || session.getCinema().getCinemaOperatorById(session.cinemaOperatorCode).getHasPickupConcessions());

    }

    public void showMessage(@NonNull SessionModel sessionModel, @NonNull final Runnable action) {
        // Unwraps the session from the model and shares the same message and alert path.
        showMessage(sessionModel.getSession(), action);
    }

    public void showMessage(@NonNull Session session, @NonNull final Runnable action) {
        @StringRes int messageId = getMessage(session);
        showAlertMessage(messageId, action, session);
    }
}
