/*
 * Shows the step of the order wizard where the customer picks delivery or pickup for their
 * concessions. The fragment inflates the layout and binds the option list to the view model's
 * items. It passes start and stop on to the view model, so the view model hears state machine
 * moves only while started. On resume it asks the footer manager for a footer, and building that
 * footer wires Continue to the view model and restarts the order countdown. Pausing clears the
 * footer and cancels the countdown.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.listoptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.FragmentConcessionPickupOrDeliverySelectionBinding;
import nz.co.garlerex.android.movie.abc.databinding.LayoutFooterContinueBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings;
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.footer.IFooter;
import nz.co.garlerex.android.movie.abc.feature.footer.IFooterActivityManager;
import nz.co.garlerex.android.movie.abc.feature.title.ITitleManager;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.OrderTimerViewHelper;
import nz.co.garlerex.android.movie.abc.ui.fragments.wizard.VistaWizardFragment;
import nz.co.garlerex.android.movie.abc.utils.OrderTimeout;
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils;

import com.google.inject.Inject;

public class ConcessionPickupOrDeliverySelectionFragment extends VistaWizardFragment implements IFooter {

    private ConcessionPickupOrDeliverySelectionViewModel viewModel;

    @Inject
    private IFooterActivityManager footerActivityManager;

    @Inject
    private ITitleManager titleManager;

    @Inject
    private OrderState orderState;

    @Inject
    private PaymentSettings paymentSettings;

    @Inject
    private LoyaltyMemberStorage loyaltyMemberStorage;

    private OrderTimerViewHelper orderTimerHelper;
    private OrderTimeout orderTimeout;
    private ViewGroup footer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject
        Injection.getInjector().injectMembers(this);

        // ViewModel
        viewModel = ViewModelUtils.INSTANCE.findOrCreateViewModel(
                this,
                "DeliveryModeSelection",
                () -> new ConcessionPickupOrDeliverySelectionViewModel()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentConcessionPickupOrDeliverySelectionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_concession_pickup_or_delivery_selection, container, false);

        // The list view shares the view model's observable item list, so the items added in the
        // view model's constructor appear without any copying.
        binding.deliveryOptionsList.setItems(viewModel.deliveryOptions.items);

        // Order timer
        orderTimerHelper = new OrderTimerViewHelper(binding.badge);

        return binding.getRoot();
    }

    @Override
    public void createComponents(Bundle savedInstanceState) {
    }

    @Override
    public void commitChanges() {
    }

    @Override
    public void onCreateFooter(ViewGroup viewGroup) {
        // Keeps the container the footer manager hands over, so removeFooter can empty it when the
        // screen pauses.
        this.footer = viewGroup;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Footer views and the running countdown are torn down together here, and the countdown
        // restarts in getFooterContent.
        removeFooter();
        OrderTimeout.cancelTimer(orderTimeout);
    }

    @Override
    public void onResume() {
        super.onResume();
        titleManager.displayTitle(viewModel.getTitle());
        //display footer
        footerActivityManager.displayFooter(getActivity(), this, false);
    }

    @Override
    public View getFooterContent(LayoutInflater inflater) {
        LayoutFooterContinueBinding layoutFooterContinueBinding = LayoutFooterContinueBinding.inflate(inflater);

        // The footer binds the same ObservableBoolean that the view model sets when the selection
        // changes, so Continue enables and disables live. The handler defers to onContinue, which
        // ignores taps while that flag is false.
        layoutFooterContinueBinding.setIsFooterEnabled(viewModel.continueEnabled);
        layoutFooterContinueBinding.setFooterHandler(() -> viewModel.onContinue());

        //resume timer
        resumeTimer();

        return layoutFooterContinueBinding.getRoot();
    }

    private void removeFooter() {
        if (footer != null) {
            footer.removeAllViews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Ties the view model's state machine listener to start and stop, so each registration is
        // matched by a removal and no transitions are heard after the screen stops.
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    private void resumeTimer() {
        // Cancelling first means each footer rebuild replaces the earlier countdown instead of
        // leaving two running.
        OrderTimeout.cancelTimer(orderTimeout);
        orderTimeout = OrderTimeout.resumeTimer(
                getFragmentManager(),
                orderState,
                paymentSettings,
                orderTimerHelper.getTimerTextView(),
                getContext(),
                !loyaltyMemberStorage.isMemberLoggedIn()
        );
        // The helper gets the newly created timeout so the badge follows the restarted countdown.
        orderTimerHelper.refreshState(orderTimeout);
    }
}
