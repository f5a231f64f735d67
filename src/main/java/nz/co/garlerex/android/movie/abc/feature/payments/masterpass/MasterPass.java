/*
 * Decides whether the wallet payment option can be offered, from a settings flag, the order total
 * and whether a Custom Tabs browser is available.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.masterpass;

import android.app.Activity;

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentSettings;
import nz.co.garlerex.android.movie.abc.utils.CustomTabsHelper;

import com.google.inject.Inject;

public class MasterPass implements IMasterPass {
    private final PaymentSettings paymentSettings;
    private final OrderState orderState;
    private final IContextProvider contextProvider;

    /**
     * Cached result of isSupported; stays null until an activity was available to check.
     */
    private Boolean supported;

    @Inject
    public MasterPass(PaymentSettings paymentSettings, OrderState orderState, IContextProvider contextProvider) {
        this.paymentSettings = paymentSettings;
        this.orderState = orderState;
        this.contextProvider = contextProvider;
    }

    /**
     * MasterPass is allowed only when it is enabled and the order total is greater than zero.
     */
    @Override
    public boolean isAllowed() {
        // Short-circuits, so a total of zero returns false without reading settings or running the
        // browser check.
        return orderState.getOrderTotalInCentsIncludingAllFees() > 0 &&
                isEnabled();
    }

    @Override
    public boolean isEnabled() {
        return paymentSettings.getPaymentMasterPassEnabled() && isSupported();
    }

    @Override
    public boolean isSupported() {
        if (supported != null) return supported;

        Activity activity = contextProvider.getCurrentActivity();
        // With no current activity the answer is false but is not cached, so a later call checks
        // again.
        if (activity == null) {
            return false;
        }

        // The assignment caches the outcome, so a successful package lookup is not repeated by
        // this instance.
        return supported = CustomTabsHelper.getPackageNameToUse(contextProvider.getCurrentActivity()) != null;
    }
}
