/*
 * Maps a concession availability status onto three bindable fields, setting the available and
 * restricted flags and choosing a message for sold-out or restricted states.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources

interface IConcessionItemAvailabilityViewData {
    val isConcessionAvailable: ObservableBoolean
    val isConcessionRestricted: ObservableBoolean
    val concessionUnavailableMessage: ObservableField<String>

    fun availabilityStatusToViewData(availabilityStatus: ConcessionAvailabilityStatus, stringResources: StringResources) {
        // Availability is matched by equality with the ConcessionAvailable value, while the other
        // states are matched by type.
        isConcessionAvailable.set(availabilityStatus == ConcessionAvailable)
        isConcessionRestricted.set(availabilityStatus is ConcessionRestricted)

        val unavailabilityMessage = when (availabilityStatus) {
            is ConcessionSoldOut -> stringResources.getString(R.string.concession_sold_out)
            is ConcessionRestricted -> availabilityStatus.message
            else -> null
        }
        // The message field is written only when a message exists, so an available status leaves
        // any earlier message in place.
        unavailabilityMessage?.run { concessionUnavailableMessage.set(this) }
    }
}
