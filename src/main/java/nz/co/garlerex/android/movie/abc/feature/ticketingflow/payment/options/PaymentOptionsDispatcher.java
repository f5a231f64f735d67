package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

/**
 * One class serving as both Consumer and Function. The same kind value selects unrelated
 * targets in accept() and apply(). For example, kind 1 means the Braintree onNext callback in
 * accept() but the drop-in mapping in apply(). An instance is therefore only meaningful through
 * the one method its creator meant, and a kind must be looked up in the right switch.
 */
public final class PaymentOptionsDispatcher implements Function, Consumer {


    // Selects which handler accept() or apply() forwards to.
    public final int kind;
    public final OneArgFunction arg;

    public PaymentOptionsDispatcher(OneArgFunction arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * Any kind of 10 or more, or negative, goes to the loyalty result handler. Kinds 2 to 5 each
     * handle a different credit card field and must stay distinct.
     */
    @Override
    public void accept(Object arg1) {
        switch (this.kind) {
            case 0:
                WebRedirectPaymentOptionsRepositoryImpl$getAvailablePaymentMethods$1.applyPaymentVoidResult(arg1, this.arg);
                return;
            case 1:
                BraintreePaymentOptionViewModel.runOnNext(arg1, this.arg);
                return;
            case 2:
                CreditCardPaymentOptionViewModel.onBrandChanged(arg1, this.arg);
                return;
            case 3:
                CreditCardPaymentOptionViewModel.onCardChanged(arg1, this.arg);
                return;
            case 4:
                CreditCardPaymentOptionViewModel.onCardHolderChanged(arg1, this.arg);
                return;
            case 5:
                CreditCardPaymentOptionViewModel.onZipCodeChanged(arg1, this.arg);
                return;
            case 6:
                GiftCardPaymentOptionViewModel.acceptResult(arg1, this.arg);
                return;
            case 7:
                GiftCardPaymentOptionViewModel.acceptCardNumber(arg1, this.arg);
                return;
            case 8:
                GiftCardPaymentOptionViewModel.acceptPin(arg1, this.arg);
                return;
            case 9:
                LoyaltyPaymentOptionViewModel.acceptValue(arg1, this.arg);
                return;
            default:
                LoyaltyPaymentOptionViewModel.acceptResult(arg1, this.arg);
                return;
        }
    }

    /**
     * Any kind of 25 or more, or negative, goes to the enabled payment methods lookup. Kinds 4 to
     * 6 form the Qantas points proceed chain: slider result, partial payment, then payment result.
     * Kinds 16 to 20 cover the OCBC result, delay, retry and web steps.
     */
    @Override
    public Object apply(Object arg1) {
        switch (this.kind) {
            case 0:
                    return BraintreePaymentOptionViewModel$proceed$3.applyTokenMapping(arg1, this.arg);
            case 1:
                return BraintreePaymentOptionViewModel$proceed$4.applyDropInMapping(arg1, this.arg);
            case 2:
                return BraintreePaymentOptionViewModel$proceed$5.applyKountMapping(arg1, this.arg);
            case 3:
                return GiftCardPaymentOptionViewModel$proceed$2.mapBalancePayment(arg1, this.arg);
            case 4:
                return QantasPointsPaymentOptionViewModelImpl$proceed$1.flatMapSliderResult(arg1, this.arg);
            case 5:
                return QantasPointsPaymentOptionViewModelImpl$proceed$1.mapPartialPayment(arg1, this.arg);
            case 6:
                return QantasPointsPaymentOptionViewModelImpl$proceed$1.flatMapPaymentResult(arg1, this.arg);
            case 7:
                return WebRedirectPaymentOptionsRepositoryImpl$getAvailablePaymentMethods$1.applyPaymentListResult(arg1, this.arg);
            case 8:
                return BraintreePaymentOptionViewModel.applyCinemaOptional(arg1, this.arg);
            case 9:
                return BraintreePaymentOptionViewModel.applyCinemaFlow(arg1, this.arg);
            case 10:
                return BraintreePaymentOptionViewModel.applyPaymentFlow(arg1, this.arg);
            case 11:
                return BraintreePaymentOptionViewModel.applyTokenFlow(arg1, this.arg);
            case 12:
                return BraintreePaymentOptionViewModel.applyPartialPayment(arg1, this.arg);
            case 13:
                return GiftCardPaymentOptionViewModel.applyFlatPayment(arg1, this.arg);
            case 14:
                return MasterpassPaymentOptionViewModel.applyWebResult(arg1, this.arg);
            case 15:
                return MasterpassPaymentOptionViewModel.applyRedirect(arg1, this.arg);
            case 16:
                return OcbcPaymentOptionViewModelImpl.invokeOpenOcbcResult(arg1, this.arg);
            case 17:
                return OcbcPaymentOptionViewModelImpl.invokeFinishWithDelay(arg1, this.arg);
            case 18:
                return OcbcPaymentOptionViewModelImpl.invokeFinishWithRetry(arg1, this.arg);
            case 19:
                return OcbcPaymentOptionViewModelImpl.invokeProceedWebUri(arg1, this.arg);
            case 20:
                return OcbcPaymentOptionViewModelImpl.invokeProceedWebResult(arg1, this.arg);
            case 21:
                return QantasPointsPaymentOptionViewModelImpl.applyProceedMapper(arg1, this.arg);
            case 22:
                return WebRedirectPaymentOptionViewModelImpl.applyWebStepOne(arg1, this.arg);
            case 23:
                return WebRedirectPaymentOptionViewModelImpl.applyWebStepTwo(arg1, this.arg);
            case 24:
                return WebRedirectPaymentOptionsRepositoryImpl.applyAvailablePaymentMethods(arg1, this.arg);
            default:
                return WebRedirectPaymentOptionsServiceImpl.applyEnabledPaymentMethods(arg1, this.arg);
        }
    }
}
