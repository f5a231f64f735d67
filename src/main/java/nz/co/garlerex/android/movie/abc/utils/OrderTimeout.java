/*
 * Counts down the time left to finish an order and shows it as "m:ss" after a TextView's original
 * text, which is kept in a view tag the first time it is drawn. The deadline is stored as a
 * DateTime in OrderState. startTimer turns it into the milliseconds remaining, or sets a new one
 * from PaymentSettings, and builds a timer only when the timer is enabled, the flow is not
 * food-and-drink and the order holds something. Each tick checks that the order is still in
 * progress, and if it is not, cancels the timer and restores the original text. While it runs, the
 * instance listens on the event bus to count pending set-concessions requests, so that on finish
 * the timeout dialog appears only when none are outstanding.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.alerts.AlertManager;
import nz.co.garlerex.android.movie.abc.alerts.AlertType;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.filter.FilterActivity;
import nz.co.garlerex.android.movie.abc.service.tasks.TaskSuccessState;
import nz.co.garlerex.android.movie.abc.service.tasks.notifications.SetConcessionsForOrderNotification;
import nz.co.garlerex.android.movie.abc.ui.fragments.dialog.AlertDialogTimeoutFragment;

import com.squareup.otto.Subscribe;
import kotlin.text.StringsKt;
import org.joda.time.DateTime;
import unnamed.StringChecks;
import timber.log.Timber;
import com.google.inject.Inject;

public class OrderTimeout {
    /**
     * Sentinel passed to updateText meaning "draw the main text only, with no countdown"; it is
     * compared with != there, so no real remaining time may equal -1.
     */
    private static final int NoTimeOut = -1;
    private final CountDownTimer countDownTimer;
    private TextView textView;
    private boolean addCarriageReturn;
    private boolean useFormattedText = true;
    @Inject
    private BusInterface bus;
    @Inject
    private AlertManager alertManager;
    private TimeoutListener listener;
    /**
     * Raised by Started/Running notifications and lowered by Finished or failure ones; onFinish
     * shows the final text and dialog only when this is zero or below.
     */
    private int numOfResponsesPending = 0;
    /**
     * Lets unregisterFromBus run its unregister at most once, whichever of cancelTimer or onFinish
     * comes first.
     */
    private boolean registeredOnBus;

    private OrderTimeout(final FragmentManager fragmentManager,
                         final OrderState orderState, TextView textView,
                         final Context context, long timeLeft, boolean addCarriageReturn
    ) {
        // Injection must happen before bus.register, because bus is an injected field and stays
        // null until this call.
        Injection.getInjector().injectMembers(this);
        bus.register(this);
        registeredOnBus = true;

        this.textView = textView;
        this.addCarriageReturn = addCarriageReturn;

        // Draws the starting time, and stores the view's original text in its tag, before the
        // timer runs, so later ticks and cancelTimer have that text to rebuild from.
        updateText(textView, timeLeft);

        // Fires onTick about once a second (1000 ms interval) until timeLeft milliseconds have
        // passed, then onFinish.
        countDownTimer = new CountDownTimer(timeLeft, 1000) {

            @Override
            @SuppressWarnings("NullableProblems")
            public void onTick(long millisUntilFinished) {
                // if no longer in order, stop timer calls and restore the main text
                if (!orderState.isOrderInProgress()) {
                    // cancelTimer already redraws without the countdown; the stored main text is
                    // then set explicitly and the tick ends. If there is no view or no stored
                    // text, control falls through to the refresh below.
                    cancelTimer(OrderTimeout.this);

                    if (getTextView() != null) {
                        String mainText = (String) getTextView().getTag(R.id.tag_main_text);
                        if (mainText != null) {
                            getTextView().setText(mainText);
                            return;
                        }
                    }
                }

                // Reached while the order is still in progress, or when no main text was stored;
                // redraws with the remaining time.
                refreshText(OrderTimeout.this, getTextView(), millisUntilFinished);

            }

            @Override
            public void onFinish() {
                // Stops counting concession notifications once time is up.
                unregisterFromBus();

                // On the filter screen the activity simply closes: no listener call, no final
                // text, no dialog.
                if (context instanceof FilterActivity) {
                    ((Activity) context).finish();
                    return;
                } else {
                    if (getListener() != null) {
                        getListener().onTimeout();
                    }

                    if (getNumOfResponsesPending() <= 0) {
                        // Shows "0:00" just before the dialog appears.
                        refreshText(OrderTimeout.this, getTextView(), 0);

                        resetAndShowDialog(context, fragmentManager);
                    }
                }
            }
        };

        countDownTimer.start();
    }

    private TimeoutListener getListener() {
        return listener;
    }

    private int getNumOfResponsesPending() {
        return numOfResponsesPending;
    }

    private TextView getTextView() {
        return textView;
    }

    private void unregisterFromBus() {
        if (registeredOnBus) {
            registeredOnBus = false;
            bus.unregister(this);
        }
    }

    /**
     * Null is ignored. Otherwise the timer stops, the bus registration is dropped and the view
     * returns to its main text via NoTimeOut.
     */
    public static void cancelTimer(OrderTimeout timerUtil) {
        if (timerUtil != null) {
            timerUtil.countDownTimer.cancel();
            timerUtil.unregisterFromBus();
            timerUtil.updateText(timerUtil.textView, NoTimeOut);
        }
    }

    /**
     * Clearing the stored deadline makes the next startTimer create a fresh one through
     * resetTimeoutValue instead of reusing the old one.
     */
    public static void cancelTimerAndResetDateStamp(OrderTimeout timerUtil, OrderState orderState) {
        cancelTimer(timerUtil);
        orderState.setOrderTimeOutDateTime(null);
    }

    public static void refreshText(OrderTimeout orderTimeout, TextView textView, long milliseconds) {
        orderTimeout.updateText(textView, milliseconds);
    }

    /**
     * Whole minutes, then seconds minus those minutes. Example: 125000 ms gives 2 minutes and 125
     * - 120 = 5 seconds, so "2:05". Locale.UK keeps the digits ASCII.
     */
    private static String formatMinutesColonSeconds(long milliSeconds) {
        return StringsKt.trim(String.format(
                Locale.UK,
                "%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliSeconds),
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
                        - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
        ), ' ');

    }

    public static void resetAndShowDialog(Context context,
                                          FragmentManager manager) {
        // A FragmentManager throws IllegalStateException if the dialog is shown after the host's
        // state is saved; that is caught and logged so the timeout path does not crash.
        try {
            AlertDialogTimeoutFragment.newInstance(context.getString(R.string.order_timeout_title), context.getString(R.string.order_timeout_message), false, AlertType.BUCKET_A).show(manager, "tag");
        } catch (IllegalStateException e) {
            Timber.e(e, "Can't display timeout dialog");
        }
    }

    private static void persistNewTimeoutValue(OrderState orderState, DateTime newTimeoutStamp) {
        orderState.setOrderTimeOutDateTime(newTimeoutStamp);
    }

    /**
     * An existing deadline is kept; a new one is written only when none is stored.
     */
    public static void resetTimeoutIfNull(OrderState orderState, PaymentSettings paymentSettings) {
        if (orderState.getOrderTimeOutDateTime() == null)
            resetTimeoutValue(orderState, paymentSettings);
    }

    public static int resetTimeoutValue(OrderState orderState, PaymentSettings paymentSettings) {
        // Seconds from settings become milliseconds. Example: 600 s gives 600000 ms, and the
        // stored deadline becomes now + 600000 ms.
        int newOrderTimeoutInMillis = (paymentSettings.getOrderTimeLimitInSeconds() * 1000);

        persistNewTimeoutValue(orderState, DateTime.now().plus(newOrderTimeoutInMillis));

        return newOrderTimeoutInMillis;
    }

    public static OrderTimeout resumeTimer(FragmentManager fragmentManager,
                                           OrderState orderState,
                                           PaymentSettings paymentSettings, TextView textView, Context context, boolean addCarriageReturn) {

        OrderTimeout orderTimeout = null;

        // With no stored deadline this returns null and starts nothing, unlike startTimer, which
        // would create a new deadline.
        if (orderState.getOrderTimeOutDateTime() != null) {
            orderTimeout = startTimer(fragmentManager, orderState, paymentSettings, textView, context, addCarriageReturn);
        }

        return orderTimeout;
    }

    public static int retrieveRemainingTimeInMillis(OrderState orderState, PaymentSettings paymentSettings) {
        int timeLeft;

        if (orderState.getOrderTimeOutDateTime() != null) {
            // Deadline minus now, in milliseconds; a deadline 90 s ahead gives 90000, and a passed
            // one gives zero or less.
            timeLeft =
                    (int) orderState.getOrderTimeOutDateTime().minus(
                            DateTime.now().getMillis()).getMillis();
        } else // initial timeout start - set new timeout value
        {
            // First start: the full limit is stored as a new deadline and returned as the time
            // left.
            timeLeft = resetTimeoutValue(orderState, paymentSettings);
        }

        return timeLeft;
    }

    public static OrderTimeout startTimer(FragmentManager fragmentManager,
                                          OrderState orderState,
                                          PaymentSettings paymentSettings, TextView textView, Context context, boolean addCarriageReturn) {
        OrderTimeout orderTimeout = null;
        // If any of the three conditions fails, the method returns null and touches neither the
        // state nor the view.
        if ((paymentSettings.isShowOrderTimer() &&
                !orderState.isFoodAndDrinkFlow() &&
                orderState.isOrderInProgressAndUserHasAtLeastOneTicketOrConcessionOrSeat())) {
            long timeLeft = retrieveRemainingTimeInMillis(orderState, paymentSettings);
            // An expired deadline creates no instance: the filter activity is finished, or else
            // the timeout dialog is shown at once. Null is returned either way.
            if (timeLeft > 0) {
                orderTimeout = new OrderTimeout(fragmentManager, orderState, textView, context, timeLeft, addCarriageReturn);
            } else {
                if (context instanceof FilterActivity) {
                    ((Activity) context).finish();
                    return null;
                } else {
                    resetAndShowDialog(context, fragmentManager);
                }
            }
        }

        return orderTimeout;
    }

    /**
     * Rebuilds the text as the main text, then a separator, then the time. The main text always
     * comes from the tag, never from the view's current text.
     */
    private void updateText(TextView textView, long milliseconds) {
        if (textView != null) {
            Context context = textView.getContext();
            StringBuilder sb = new StringBuilder();

            // The view's text is captured only on the first call; later calls would otherwise
            // store a text that already includes a countdown.
            if (textView.getTag(R.id.tag_main_text) == null) {
                textView.setTag(R.id.tag_main_text, textView.getText());
            }

            String mainText = (String) textView.getTag(R.id.tag_main_text);

            // With an empty main text and formatted mode on, the view is left unchanged.
            if (StringChecks.isEmpty(mainText) && useFormattedText) {
                return;
            }

            sb.append(mainText);

            // NoTimeOut leaves only the main text, which is how cancelTimer removes the countdown.
            if (milliseconds != NoTimeOut) {
                if (sb.length() > 0) {
                    sb.append(addCarriageReturn ? "\n" : " "); // separator only if sb is non-empty
                }

                String timeoutText = formatMinutesColonSeconds(milliseconds);
                if (useFormattedText) {
                    // Wraps "m:ss" in the order_timeout_format_string resource.
                    timeoutText = context.getString(R.string.order_timeout_format_string, timeoutText);
                }

                sb.append(timeoutText);
            }

            textView.setText(sb);
        }
    }

    private void processNotification(TaskSuccessState state) {
        // Any state not listed leaves the pending count unchanged.
        switch (state) {

            case FailedBadData:
            case FailedNetworkError:
            case FailedServerError:
            case Finished:
                numOfResponsesPending--;
                break;
            case Running:
            case Started:
                numOfResponsesPending++;
                break;
            default:
                break;
        }
    }

    /**
     * Delivered by the bus only while this instance is registered, that is, from construction
     * until cancelTimer or onFinish.
     */
    @Subscribe
    public void onSetConcessionsForOrderNotification(SetConcessionsForOrderNotification notification) {
        processNotification(notification.getState().state);
    }

    /**
     * Takes effect at the next redraw, at the latest on the next tick.
     */
    public void setAddCarriageReturn(boolean addCarriageReturn) {
        this.addCarriageReturn = addCarriageReturn;
    }

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    /**
     * False shows a bare "m:ss" and still draws when the main text is empty.
     */
    public void setUseFormattedText(boolean temp) {
        this.useFormattedText = temp;
    }

    /**
     * onTimeout is called from onFinish before the pending-response check, except on the filter
     * screen.
     */
    public interface TimeoutListener {
        public void onTimeout();
    }
}
