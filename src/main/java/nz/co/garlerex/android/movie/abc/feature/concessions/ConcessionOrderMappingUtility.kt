/*
 * Turns the concession lines of an existing order into selection objects and loads them as the
 * current selection. createSelectedConcession fetches the cinema's purchasable items and matches
 * each order line to one through findPurchasableConcession. It then builds a selection of the kind
 * that fits the item's type. Only after the whole list is built does it clear the shared
 * SelectedConcessions and add the new entries. Each private builder creates one selection and
 * fills it through the package's update helpers, passing mappingService where they need it.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.NormalSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.service.MappingService

import io.reactivex.Completable
import com.google.inject.Inject
import unnamed.OrderConcessionV1Entity
import io.reactivex.Single

class ConcessionOrderMappingUtility @Inject constructor(
        private val selectedConcessions: SelectedConcessions,
        private val concessionsServices: ConcessionsService,
        private val mappingService: MappingService)
    : IConcessionOrderMappingUtility {

    // Maps the order's concessions onto the cinema's purchasable items and replaces the current selection with them
    override fun createSelectedConcession(concessions: Array<OrderConcessionV1Entity>, cinemaId: String) = concessionsServices
            .getConcessionItemsForCinema(cinemaId, true)
            .flatMap { purchasables ->
                val list = mutableListOf<Selection>()
                concessions.forEach { it ->
                    val foundConcession = findPurchasableConcession(purchasables, it);
                    // Order lines with no matching purchasable item are skipped, so the list can
                    // be shorter than the order; an empty result still clears the existing
                    // selection below.
                    if (foundConcession != null) {
                        // Because this when is used as a value without an else branch, it must
                        // cover every ConcessionItemType, and adding a new type will not compile
                        // until a builder is chosen here.
                        val concession = when (foundConcession.type) {
                            ConcessionItemType.NORMAL -> createNormalSelection(foundConcession, it)
                            ConcessionItemType.PARENT -> createParentSelection(foundConcession, it)
                            // Both package types share the same builder.
                            ConcessionItemType.PACKAGE,
                            ConcessionItemType.PACKAGE_SIMPLE -> createPackageSelection(foundConcession, it)
                            ConcessionItemType.MODIFIER -> createModifierSelection(foundConcession, it)
                        }
                        list.add(concession)
                    }
                }
                Single.just(list)
            }
            .flatMapCompletable {
                // Clearing happens only once the fetch has succeeded and the list is built. If
                // getConcessionItemsForCinema emits an error, this step never runs and the earlier
                // selection is kept.
                selectedConcessions.clear()
                it.forEach {
                    selectedConcessions.addSelection(it)
                }
                Completable.complete()
            }

    private fun createNormalSelection(purchasable: PurchasableConcession, orderConcession: OrderConcessionV1Entity) = NormalSelection(purchasable).apply {
        updateItem(this, orderConcession, mappingService)
    }

    private fun createModifierSelection(purchasable: PurchasableConcession, orderConcession: OrderConcessionV1Entity) = ModifierSelection(purchasable).apply {
        updateItem(this, orderConcession, mappingService)
        // The modifier step runs only when createModifierIdWithQuantity returns a value; otherwise
        // the selection keeps just what updateItem set.
        createModifierIdWithQuantity(orderConcession)?.let {
            updateModifierItem(this, it)
        }
    }

    private fun createPackageSelection(purchasable: PurchasableConcession, orderConcession: OrderConcessionV1Entity) = PackageSelection(purchasable).apply {
        updateItem(this, orderConcession, mappingService)
        updatePackageItem(this, orderConcession)
    }

    /**
     * Parent selections skip updateItem; they are filled by updateParentItem and then take the
     * delivery details from the order line's deliveryInfo.
     */
    private fun createParentSelection(purchasable: PurchasableConcession, orderConcession: OrderConcessionV1Entity) = ParentSelection(purchasable).apply {
        updateParentItem(this, orderConcession)
        updateDeliveryInformation(this, orderConcession.deliveryInfo, mappingService)
    }
}
