/*
 * Builds the rows a pay-with-points list shows for one concession selection, one row per unit
 * bought. The public entry point splits on selection type. A parent selection is expanded through
 * its child selections, keeping only children with a positive quantity that pass
 * checkPayWithPointsEligibility against the points figure passed in. Any other selection is
 * expanded on its own. Each row carries the name, a currency price for orderState's cinema, a
 * points label, a CDN image URL and an optional note of details and comment.
 */
package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import com.google.inject.Inject
import java.util.UUID
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.buildDetailsWithPrice
import nz.co.garlerex.android.movie.abc.feature.concessions.buildSmartModifierDetailsWithPrice
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ChildSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.SelectionBase
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper

class PayWithPointsItemFactoryImpl @Inject constructor(
    val cdnUrlFactory: CdnUrlHelper,
    val currencyDisplayFormatting: CurrencyDisplayFormatter,
    val stringResources: StringResources,
    private val numberFormatHelper: NumberFormatHelper,
    val orderState: OrderState
) : PayWithPointsItemFactory {

    override fun getPayWithPointsConcessionItemModels(
        selectedConcession: Selection,
        orderCinemaId: String,
        pointsUserWantsToSpend: Double
    ): List<PayWithPointsConcessionItem> = if(selectedConcession is ParentSelection) {
        // Both branches format prices with orderState.cinemaId, so every row in one call uses the
        // same cinema's currency format.
        getPayWithPointsItemModelsForParent(selectedConcession, orderState.cinemaId, pointsUserWantsToSpend)
    } else {
        getPayWithPointsItemModels(selectedConcession, orderState.cinemaId)
    }

    /**
     * Returns an empty list when calculatePointsCost gives null or when getMaxQtyByPoints is zero
     * or less. The uuid argument only takes effect for a ChildSelection, where it replaces the
     * child's own id.
     */
    private fun getPayWithPointsItemModels(selection: Selection, cinemaId: String, uuid: UUID? = null): List<PayWithPointsConcessionItem> {
        var quantity = selection.quantity
        // Sets how many of the produced rows start out selected, counted from the first row.
        var recognitionQuantity = selection.recognitionQuantity
        return selection.calculatePointsCost()?.let { pointsCost ->

            val max = selection.getMaxQtyByPoints()
            if (max <= 0) {
                return@let emptyList<PayWithPointsConcessionItem>()
            }
            // A ModifierSelection shows its base item's price, and its modifier details with their
            // prices go into the note built by getItemNote.
            val concessionPrice = if (selection is ModifierSelection) {
                selection.priceInCentsForBaseItem
            } else {
                selection.priceInCents
            }
            val itemName = selection.concession.description
            val concessionImageUrl = getImageUrl(selection.concession)
            val itemPriceFormatted = currencyDisplayFormatting.formatCurrency(cinemaId, concessionPrice.toLong())
            val itemPointCostFormatted = formatPoints(pointsCost)

            // Children expanded from a parent carry the parent's id, and childSelection's
            // concession id tells them apart.
            val uuidToUse = if(selection is ChildSelection){
                uuid ?: selection.id
            } else {
                selection.id
            }

            val childSelection: SelectionBase? = if (selection is ChildSelection) selection else null
            val itemNote = getItemNote(selection, cinemaId)
            val tempConcessions = mutableListOf<PayWithPointsConcessionItem>()
            // Decrementing quantity makes the inclusive range below produce exactly quantity rows:
            // quantity 3 gives 0..2, so three rows, and quantity 0 gives 0..-1, so none.
            quantity--

            for (i in 0..quantity){
                val concessionItem = PayWithPointsConcessionItem(itemName,
                        itemPriceFormatted,
                        itemPointCostFormatted,
                        uuidToUse,
                        concessionImageUrl,
                        itemNote,
                        childSelection?.concession?.id,
                        isRecognitionOnly = selection.concession.isRecognitionOnly
                        )
                // the first recognitionQuantity items start out selected
                if (i < recognitionQuantity) {
                    // With quantity 3 and recognitionQuantity 1, only row 0 is selected and rows 1
                    // and 2 are not.
                    concessionItem.select()
                }
                tempConcessions.add(concessionItem)
            }
            tempConcessions
        } ?: emptyList()
    }


    /**
     * Wraps the helper's formatted number in the loyalty_points_format string resource.
     */
    private fun formatPoints(pointsUserWantsToSpend: Double): String {
        return stringResources.getString(R.string.loyalty_points_format, numberFormatHelper.formatPointsValue(pointsUserWantsToSpend))
    }

    /**
     * Puts the modifier or package details and the smart-modifier details on one line joined by ",
     * ", with the comment on the next line. Details A and B plus comment C give "A, B\nC". Returns
     * null when there are no details and the comment is empty.
     */
    private fun getItemNote(selection : Selection, cinemaId: String): String? {
        val result = mutableListOf<String>()
        val details = arrayListOf<String>()
        details.addAll(
                when (selection) {
                    is ModifierSelection -> selection.buildDetailsWithPrice(stringResources) { currencyDisplayFormatting.formatCurrency(cinemaId, it) }
                    is PackageSelection -> selection.buildDetailsWithPrice(stringResources) { currencyDisplayFormatting.formatCurrency(cinemaId, it) }
                    else -> listOf()
                }
        )

        details.addAll(selection.buildSmartModifierDetailsWithPrice(stringResources) { currencyDisplayFormatting.formatCurrency(cinemaId, it) })

        val detailsString = details.joinToString(", ")
        if (detailsString.isNotEmpty()) {
            result.add(detailsString)
        }
        if (selection.comment.isNotEmpty()) {
            result.add(selection.comment)
        }
        return if (result.isEmpty()) null else result.joinToString("\n")
    }

    fun getImageUrl(concessionItem: PurchasableConcession): CdnUrl = cdnUrlFactory.createUrlForConcessionImage(concessionItem)

    /**
     * Each eligible child becomes one or more rows, and flatten joins them in child order.
     * Children with zero quantity produce nothing.
     */
    private fun getPayWithPointsItemModelsForParent(selection: ParentSelection, cinemaId: String, balance: Double) : List<PayWithPointsConcessionItem> {
        return selection.childSelections
                .filter { it.quantity > 0 && checkPayWithPointsEligibility(it, balance)}
                .map {
                    getPayWithPointsItemModels(it, cinemaId, selection.id)
                }.flatten()
            .toMutableList()
    }
}
