/*
 * Display values for one pay-with-points row. The text fields arrive already formatted, and
 * itemState is an ObservableField so that data binding can follow state changes.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import androidx.databinding.ObservableField
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

data class PayWithPointsItemViewController(
        val idString: String,
        val itemName: String,
        val imageUrl: CdnUrl?,
        val itemNotes: String?,
        val regularPrice: String,
        val pointsCost: String,
        val itemState: ObservableField<PayWithPointsItemState>)
