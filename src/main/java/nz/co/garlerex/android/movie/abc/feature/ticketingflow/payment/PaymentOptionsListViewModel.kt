/*
 * Declares the view model contract for the payment options screen. Data-binding observables carry
 * form state, terms acceptance, the pay button label, points and the lists of rows and partial
 * payments. Rx streams carry error dialogs, order timer resets and selection changes. Methods
 * cover lifecycle and user actions.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import android.os.Bundle
import android.text.SpannableString

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import nz.co.garlerex.android.movie.abc.feature.payments.models.PartialPayment
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.total.TotalPartialPaymentViewModel
import nz.co.garlerex.android.movie.abc.observables.ObservableField

import io.reactivex.Observable

interface PaymentOptionsListViewModel : LifecycleObserver {

    val paymentFormIsPreparing: ObservableBoolean
    val paymentFormIsProcessing: ObservableBoolean
    val paymentFormIsValid: ObservableBoolean
    val termsAndConditionsRequired: ObservableBoolean
    val termsAndConditionsAccepted: ObservableBoolean
    val payButtonLabel: ObservableField<SpannableString>
    val alertDialog: Observable<PaymentErrorDialog>
    val pointsAmount: ObservableField<String?>
    val showPaymentRetryOptions: ObservableBoolean
    /**
     * Typed as Any, so this list can mix different row model types.
     */
    val rowModels: ObservableList<Any>
    /**
     * Holds raw payment models, while partialPaymentsToDisplay holds their total view models.
     */
    val approvedPartialPaymentMethods: ObservableList<PartialPayment>
    val partialPaymentsToDisplay: ObservableList<TotalPartialPaymentViewModel>
    val resetOrderTimer: Observable<Unit>

    val selectionChangedEvent: Observable<PaymentOptionSelectionState>

    fun goBack(): Boolean
    /**
     * The Bundle is nullable, so implementations must handle a start with no saved state.
     */
    fun create(owner: LifecycleOwner, bundle: Bundle?)
    fun saveInstanceState(outState: Bundle)

    fun payNow()
    fun termsClicked()
    fun updatePartialPayments(partialPayments: List<PartialPayment>)
    fun removePartialPayment(partialPayment: PartialPayment)
    fun clearPaymentForm()
}
