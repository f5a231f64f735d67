/*
 * Base for the wizard pages of a ticket order, where each page moves forward through an injected
 * state machine. nextAction and updateNextButton both ask shouldShowOrderSummary, which returns
 * false unless a subclass overrides it. nextAction then either opens the order summary dialog or
 * saves the page with commitChanges and sends CONTINUE to the state machine. updateNextButton uses
 * the same answer to pick the button label and, once tickets are selected, appends the order total
 * to it. Both subscriptions are kept in recycleBin and disposed in onPause. Subclasses assign
 * mNextButton; until they do, updateNextButton does nothing.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.wizard;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation.OrderSummaryFragment;
import nz.co.garlerex.android.movie.abc.feature.ticketlist.WizardTicketListFragment;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter;
import nz.co.garlerex.android.movie.abc.statemachine.Action;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachine;
import nz.co.garlerex.android.movie.abc.statemachine.IStateMachineActions;
import nz.co.garlerex.android.movie.abc.statemachine.Progress;
import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaBusFragment;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.IBackNavigationFragment;
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter;
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils;

import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import com.google.inject.Inject;

public abstract class VistaWizardFragment extends VistaBusFragment
        implements IBackNavigationFragment {

    public static final String TAG = "VistaWizardFragment";

    @Inject
    protected OrderState mOrderState;
    @Inject
    private IStateMachine stateMachine;
    @Inject
    private IStateMachineActions stateMachineActions;
    @Inject
    private ISnackbarPresenter mSnackbarPresenter;
    @Inject
    private ITitleManager titleManager;
    @Inject
    private CinemaService cinemaService;

    protected Button mNextButton;
    protected boolean shouldShowOrderSummary = false;
    /**
     * Holds the observers made by nextAction and updateNextButton; onPause clears it, which
     * disposes them, so a result that arrives after the page pauses is dropped.
     */
    private CompositeDisposable recycleBin;

    public VistaWizardFragment() {
        this.recycleBin = new CompositeDisposable();
    }

    /**
     * Called only on the continue path of nextAction, just before CONTINUE is sent, so changes
     * made here are in place when the state machine moves on.
     */
    public abstract void commitChanges();

    /**
     * Not called from this class; WizardCinemaFirstFragment calls it from onActivityCreated with
     * the saved state.
     */
    public abstract void createComponents(Bundle savedInstanceState);

    public void backAction() {
        stateMachineActions.back();
    }

    public void displayTitle() {
        //allows subclasses to override default title display behaviour
    }

    /**
     * Returns a promise that settles once the summary question is answered: it resolves at once
     * when the summary is shown, otherwise it mirrors the state machine's own promise for
     * CONTINUE.
     */
    public Promise<State, String, Progress> nextAction() {
        final Deferred<State, String, Progress> deferred = new DeferredObject<>();

        Single<Boolean> showSummary = shouldShowOrderSummary();
        ConsumerSingleObserver<Boolean> observer = new ConsumerSingleObserver<>(result -> {
                    if (result) {
                        showOrderSummary();
                        // The state machine has not moved here, so the promise resolves with the
                        // state the wizard is still in.
                        deferred.resolve(stateMachine.getCurrentState());
                    } else {
                        commitChanges();
                        // done, fail and progress are each forwarded, so callers see the state
                        // machine's outcome through the returned deferred.
                        stateMachineActions.next(Action.CONTINUE)
                                .done(deferred::resolve)
                                .fail(deferred::reject)
                                .progress(deferred::notify);
                    }
                },
                throwable -> deferred.reject(getString(R.string.message_generic_network_error)));
        showSummary.subscribe(observer);
        recycleBin.add(observer);

        return deferred;
    }

    /**
     * Subclasses may override this to show the summary dialog instead of advancing; the default
     * never shows it.
     */
    public Single<Boolean> shouldShowOrderSummary() {
        return Single.just(false);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        mSnackbarPresenter.dismissAll();
        // Disposes every pending observer, so a late result cannot change the button or settle a
        // promise while the page is paused.
        recycleBin.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.hideKeyboard(this);
        // Runs on every resume, so an overriding subclass can refresh the title each time the page
        // comes back.
        displayTitle();
    }

    /**
     * True when at least one ticket is selected; an empty selection leaves the price off the
     * button.
     */
    public boolean ticketsAddedToOrder() {
        return mOrderState.getSelectedTickets().size() > 0;
    }

    public void updateNextButton() {
        if (mNextButton == null) {
            Timber.d("Next button not present");
            return;
        }

        Single<Boolean> showSummary = shouldShowOrderSummary();
        // Errors are ignored, so the button keeps its previous label.
        ConsumerSingleObserver<Boolean> observer = new ConsumerSingleObserver<>(this::onUpdateNextButtonResult, throwable -> { });
        showSummary.subscribe(observer);
        recycleBin.add(observer);
    }

    private void onUpdateNextButtonResult(Boolean shouldShowOrderSummary) {
        // The ticket list page always shows the continue label, even when the summary would be
        // shown.
        if (shouldShowOrderSummary && !(VistaWizardFragment.this instanceof WizardTicketListFragment)) {
            mNextButton.setText(R.string.view_order);
        } else {
            mNextButton.setText(R.string.general_continue);
        }

        if (ticketsAddedToOrder()) {
            // The ticket list page shows the total with only the override fee; every other page
            // shows it with all fees.
            long orderTotalInCents = (VistaWizardFragment.this instanceof WizardTicketListFragment)
                    ? mOrderState.getOrderTotalInCentsIncludingOverrideFeeOnly()
                    : mOrderState.getOrderTotalInCentsIncludingAllFees();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            StyleSpan bss = new StyleSpan(Typeface.BOLD);

            CurrencyDisplayFormatter currencyDisplayFormatter = new CurrencyDisplayFormatter("", cinemaService);
            String price = currencyDisplayFormatter.formatCurrency(mOrderState.getCinemaId(), orderTotalInCents);

            // The bold span ends at the label length, read before setText runs, so only the label
            // is bold. For example "Continue" gives "Continue  " plus the price, with characters 0
            // to 8 bold and the price in normal weight.
            sb.append(mNextButton.getText().toString())
                    .append("  ")
                    .append(price)
                    .setSpan(bss, 0, mNextButton.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNextButton.setText(sb);
        }
    }

    private void showOrderSummary() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

        // Any dialog left under the same tag is removed in the same transaction, so only one
        // summary is open at a time.
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("SUMMARY_DUMMY");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        final OrderSummaryFragment fragment = new OrderSummaryFragment();
        fragment.setOnCheckoutListener(() -> onOrderSummaryCheckout(fragment));
        fragment.setOnDismissListener(v -> onOrderSummaryDismissed(v));
        fragment.show(getActivity().getSupportFragmentManager(), "SUMMARY_DUMMY");

        // Stays disabled while the dialog is open; onOrderSummaryDismissed enables it again.
        mNextButton.setEnabled(false);
    }

    private void onOrderSummaryCheckout(OrderSummaryFragment fragment) {
        fragment.dismiss();
        // The dialog is dismissed before CONTINUE is sent, and the promise returned by next is not
        // observed here.
        stateMachineActions.next(Action.CONTINUE);
    }

    private void onOrderSummaryDismissed(DialogInterface dialog) {
        mNextButton.setEnabled(true);
    }

}
