/*
 * Holds the data binding for a Braintree payment item. The private constructor leaves create as
 * the only entry point, and create inflates the binding from the caller's layout resource into the
 * parent.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentBraintreeBinding

class BraintreeViewHolder private constructor(
    override val binding: ListItemPaymentBraintreeBinding
) : PaymentBindingViewHolder(binding) {

    companion object {
        fun create(parent: ViewGroup, @LayoutRes layoutResId: Int): BraintreeViewHolder {
            val binding = inflateBinding<ListItemPaymentBraintreeBinding>(parent, layoutResId)
            return BraintreeViewHolder(binding)
        }
    }
}
