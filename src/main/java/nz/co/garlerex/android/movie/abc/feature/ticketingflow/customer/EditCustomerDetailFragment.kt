/*
 * Edit variant of the customer-details screen: a save returns RESULT_OK and closes the host
 * activity.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.customer

import android.app.Activity

class EditCustomerDetailFragment : CustomerDetailFragment() {

    override fun onCustomerDetailSaved() {
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
    }
}
