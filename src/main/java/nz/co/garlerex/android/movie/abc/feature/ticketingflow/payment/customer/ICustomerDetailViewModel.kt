/*
 * Defines a bindable customer details form. Nullable name, email and phone fields are each paired
 * with a read-only error text. It also declares an overall validated flag, Rx streams that emit
 * the model on save and edit, visibility flags and setup actions.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.customer

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

import io.reactivex.Observable as RxObservable

interface ICustomerDetailViewModel : Observable {

    var inEditMode: Boolean

    var firstName: String?
    val firstNameError: String?

    var lastName: String?
    val lastNameError: String?


    var email: String?
    val emailError: String?

    var phone: String?
    val phoneError: String?

    val fullName: String
    val validated: ObservableBoolean

    /**
     * io.reactivex.Observable is aliased because this interface already extends the data-binding
     * Observable.
     */
    val customerDetailsSavedEvent: RxObservable<ICustomerDetailViewModel>
    val customerDetailsEditEvent: RxObservable<ICustomerDetailViewModel>

    val enterDetailsActionText: String

    val isEmailVisible: Boolean
    val isPhoneVisible: Boolean

    fun configure()
    fun save()
    fun edit()
    fun clear()
}
