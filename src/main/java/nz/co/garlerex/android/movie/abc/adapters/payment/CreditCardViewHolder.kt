/*
 * Binds a credit card payment option to its list item and reacts when that option becomes
 * selected. bind passes the view model both to the data binding and to CreditCardDecorator. The
 * decorator's setter disposes any earlier subscription and subscribes to the option's
 * optionIsSelected through toRx. The decorator registers itself as an attach listener on the
 * item's root when the holder is built, and it drops its subscription when the view leaves the
 * window.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentCreditCardBinding
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.ICreditCardPaymentOptionViewModel
import nz.co.garlerex.android.movie.abc.utils.toRx

class CreditCardViewHolder private constructor(
    val binding: ListItemPaymentCreditCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val decorator = CreditCardDecorator(binding)

    fun bind(vm: ICreditCardPaymentOptionViewModel) {
        binding.viewModel = vm
        decorator.viewModel = vm
        binding.executePendingBindings()
    }

    companion object {

        fun create(parent: ViewGroup): CreditCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ListItemPaymentCreditCardBinding.inflate(layoutInflater, parent, false)

            // Pressing Next on the cardholder field moves focus to the zip field when that field
            // is focusable, and the action is consumed in both cases. Other actions return false
            // and keep their default handling.
            binding.cardholderInput.setOnEditorActionListener { _, id, _ ->
                if (id == EditorInfo.IME_ACTION_NEXT) {
                    if(binding.zipInput.isFocusable)
                        binding.zipInput.requestFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            return CreditCardViewHolder(
                binding
            )
        }
    }

    class CreditCardDecorator(private val binding: ListItemPaymentCreditCardBinding)
        : View.OnAttachStateChangeListener {

        var viewModel: ICreditCardPaymentOptionViewModel? = null
            set(value) {
                field = value
                setup()
            }

        private var disposable: CompositeDisposable? = null
        /**
         * Holds the selection state captured when the view model is set; the subscription compares
         * against it and does not update it.
         */
        private var isSelected: Boolean = false

        init {
            binding.root.addOnAttachStateChangeListener(this)
        }

        private fun reset() {
            disposable?.dispose()
        }

        /**
         * The previous subscription is disposed before a new CompositeDisposable is created, so
         * rebinding while attached keeps a single live subscription.
         */
        private fun setup() {
            reset()
            viewModel?.let { vm ->
                disposable = CompositeDisposable()
                isSelected = vm.optionIsSelected.get()
                disposable?.add(vm.optionIsSelected
                    .toRx()
                    .subscribe { isNowSelected ->
                        if (!isSelected && isNowSelected) {
                            // Runs the call on the root view's message queue about 100 ms later
                            // instead of inside the emission.
                            binding.root.postDelayed( {
                                binding.cardDetails.l()
                            }, 100)
                        }
                    }
                )
            } ?: reset()
        }

        /**
         * Attaching does not resubscribe. After a detach, the subscription comes back only when
         * viewModel is set again, as bind does.
         */
        override fun onViewAttachedToWindow(view: View) {}
        override fun onViewDetachedFromWindow(view: View) {
            reset()
        }
    }


}
