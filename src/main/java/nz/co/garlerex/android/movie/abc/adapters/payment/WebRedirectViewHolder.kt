/*
 * Builds the payment list row for a web redirect: create inflates list_item_payment_web_redirect
 * through the shared PaymentBindingViewHolder helper and wraps the resulting binding.
 */
package nz.co.garlerex.android.movie.abc.adapters.payment

import android.view.ViewGroup
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ListItemPaymentWebRedirectBinding

class WebRedirectViewHolder private constructor(override val binding: ListItemPaymentWebRedirectBinding) :
    PaymentBindingViewHolder(binding) {

    companion object {
        fun create(parent: ViewGroup) : WebRedirectViewHolder {
            // The cast holds only if that layout yields this binding type; otherwise it throws
            // ClassCastException.
            val binding = PaymentBindingViewHolder.inflateBinding(parent, R.layout.list_item_payment_web_redirect) as ListItemPaymentWebRedirectBinding
            return WebRedirectViewHolder(binding)
        }
    }
}
