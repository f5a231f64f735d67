/*
 * Resolves immediately with true only when the customer service holds existing details and their
 * isValid returns true. Absent details become false through orFalse.
 */
package nz.co.garlerex.android.movie.abc.statemachine.transitions

import nz.co.garlerex.android.movie.abc.service.payment.ICustomerService
import nz.co.garlerex.android.movie.abc.statemachine.Progress
import nz.co.garlerex.android.movie.abc.utils.Promises
import nz.co.garlerex.android.movie.abc.utils.orFalse
import org.jdeferred.Promise

class RequiresCustomerDetail(private val customerService: ICustomerService) : Transition {

    override fun isAllowed(): Promise<Boolean, String, Progress> =
            Promises.resolve(customerService.existingDetails?.isValid().orFalse())

}
