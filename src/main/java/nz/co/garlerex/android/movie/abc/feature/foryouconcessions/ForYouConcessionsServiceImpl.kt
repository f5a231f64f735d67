/*
 * Builds the recommended concession cards for the current order. When the recommendations feature
 * is on, it fetches recommended models for the order's cinema, delivery mode and operator; when it
 * is off, it uses an empty list. That result is zipped with the cinema's purchasable concessions,
 * and each model is matched to a concession either directly by id or through a PARENT concession's
 * alternate items. Each model's modifier ids become per-modifier quantities, and each card's
 * quantity is read from the selections already held in the injected OrderState.
 */
package nz.co.garlerex.android.movie.abc.feature.foryouconcessions

import com.google.inject.Inject

import io.reactivex.Single
import io.reactivex.functions.BiFunction

import nz.co.garlerex.android.movie.abc.appservice.ConcessionsService
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItem
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionItemType
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionModifierGroup
import nz.co.garlerex.android.movie.abc.feature.concessions.PurchasableConcession
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.NormalSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager
import nz.co.garlerex.android.movie.abc.utils.orZero

class ForYouConcessionsServiceImpl @Inject constructor(
    val orderState: OrderState,
    val concessionsService: ConcessionsService,
    private val featureManager: FeatureManager,
    private val forYouConcessionsRepository: ForYouConcessionsRepository
): ForYouConcessionsService {

    override fun getForYouConcessions(): Single<List<ForYouConcessionItem>> {
        return featureManager.getFeature(FeatureManager.FeatureType.RECOMMENDATIONS_CONCESSIONS)
                .flatMap { isEnabled -> if (isEnabled) {
                    // Delivery mode 1 counts as take-away and 2 as pickup, and any other value
                    // passes false for both flags.
                    val isTakeAway = orderState.concessionDeliveryMode == 1
                    val isPickupAt = orderState.concessionDeliveryMode == 2
                    forYouConcessionsRepository.getForYouConcessions(
                            orderState.cinemaId, isPickupAt, isTakeAway, orderState.currentCinemaOperator)
                } else {
                    // Even with the feature off, zipWith still subscribes to the concessions
                    // request, and the mapped result is empty because there are no models to
                    // iterate.
                    Single.just(emptyList())
                }}
                .zipWith(concessionsService.getConcessionItemsForCinema(orderState.cinemaId, true),
                        BiFunction<List<ForYouConcessionModel>, List<PurchasableConcession>, List<ForYouConcessionItem>> {
                            models, concessions -> mapForYouConcessionItemList(models, concessions)
                        })
    }

    private fun mapForYouConcessionItemList(forYouConcessions: List<ForYouConcessionModel>,
                                          concessions: List<PurchasableConcession>): List<ForYouConcessionItem> {
        val orderedForYouConcessionList: MutableList<ForYouConcessionItem> = mutableListOf()
        // Cards keep the repository's model order, and a model that matches no concession is
        // skipped by return@forEach.
        forYouConcessions.forEach { item ->
            // if itemId exists in PurchasableConcession => normal card
            // if any PARENT type PurchasableConcession alternate items contains itemId then => parent card
            var childId: String? = null
            val parentConcession = concessions.firstOrNull { concession ->
                concession.type == ConcessionItemType.PARENT && concession.alternateItems.any { it.id == item.itemId }
            }
            // A direct id match takes priority over a parent match, so childId is set only when
            // the item is found solely among a parent's alternate items.
            val normalConcession = concessions.firstOrNull { concession -> concession.id == item.itemId }
            val concession = normalConcession
                    ?: if (parentConcession != null) parentConcession else return@forEach
            if (normalConcession == null && parentConcession != null) {
                childId = item.itemId
            }
            // Counts repeated ids, so modifierIds ["a", "a", "b"] becomes {a=2, b=1}.
            val itemListQuantity = item.modifierIds.groupBy { it }.mapValues { it.value.count() }
            val concessionModifierGroups = findModifiers(itemListQuantity, concession)
            val concessionModifier = concessionModifierGroups.flatMap { modifierGroup -> modifierGroup.modifiers }
                    .filter { modifier -> modifier.quantity > 0 }
            val forYouConcession = ForYouConcessionItem(concession, 0, concessionModifier,
                    item.selectedSmartModifiers, childId)
            // Quantity starts at 0 and is filled in afterwards, because the lookup needs the
            // constructed card's modifiers and childId.
            forYouConcession.quantity = findQuantity(forYouConcession, orderState, concessionModifierGroups)
            orderedForYouConcessionList.add(forYouConcession)
        }
        return orderedForYouConcessionList
    }

    private fun findModifiers(itemList: Map<String, Int>,
                              concession: PurchasableConcession): List<ConcessionModifierGroup> {
        // Only a ConcessionItem has modifier groups, so other concessions yield an empty list and
        // a card without modifiers. Every modifier is copied with its count from the map, or 0 if
        // it is absent. Ids that are not among the concession's modifiers are ignored.
        return (concession as? ConcessionItem)?.modifierGroups.orEmpty().map {
            modifierGroup -> modifierGroup.copy(modifiers = modifierGroup.modifiers.map { modifier ->
                modifier.copy(quantity = itemList.entries.firstOrNull { entry ->
                    entry.key == modifier.modifierId
                }?.value.orZero())
            })
        }
    }

    private fun findQuantity(forYouConcessionItem: ForYouConcessionItem,
                             orderState: OrderState,
                             concessionModifierGroups: List<ConcessionModifierGroup>): Int {
        // The branch order means a card with modifiers is always looked up as a ModifierSelection
        // by its purchasable id, even when it also has a childId.
        return when {
            forYouConcessionItem.modifiers.isNotEmpty() -> findQuantityForModifier(forYouConcessionItem, orderState, concessionModifierGroups)
            forYouConcessionItem.childId != null -> findQuantityForParent(forYouConcessionItem, orderState)
            else -> findQuantityForPackageAndNormal(forYouConcessionItem, orderState)
        }
    }

    private fun findQuantityForPackageAndNormal(forYouConcessionItem: ForYouConcessionItem,
                                                orderState: OrderState): Int {
        // Returns the quantity of the first normal or package selection with the same concession
        // id and the same smart modifiers, or 0 if there is none.
        return orderState.selectedConcessions.selections
                .filter { it is NormalSelection || it is PackageSelection }
                .filter { hasSameSmartModifier(forYouConcessionItem, it) }
                .find { selection -> selection.concession.id == forYouConcessionItem.purchasableItem.id }
                ?.quantity ?: 0
    }
    private fun findQuantityForModifier(forYouConcessionItem: ForYouConcessionItem, orderState: OrderState,
                        concessionModifierGroups: List<ConcessionModifierGroup>): Int {
        // A selection matches only if its map of group id to nonzero modifier quantities equals
        // the card's map. For example, groups g1{a=2, b=0} and g2{c=0} compare as {g1={a=2},
        // g2={}}, so the selection must also contain a g2 key.
        return orderState.selectedConcessions.selections
                .filterIsInstance<ModifierSelection>()
                .filter { it.concession.id == forYouConcessionItem.purchasableItem.id }
                .filter { hasSameSmartModifier(forYouConcessionItem, it) }
                .find { m ->
                    m.selectionMap.mapValues { entry ->
                        entry.value.toMap().filterValues { value -> value > 0 }
                    } == concessionModifierGroups.map { concessionModifierGroup ->
                        concessionModifierGroup.modifierGroupId to (concessionModifierGroup.modifiers.map {
                            it.modifierId to it.quantity
                        }.toMap()).filterValues { it > 0 }
                    }.toMap()
                }?.quantity ?: 0
    }

    private fun findQuantityForParent(
            forYouConcessionItem: ForYouConcessionItem,
            orderState: OrderState
    ): Int {
        // Returns 0 when there is no childId, although findQuantity only calls this function when
        // childId is non-null.
        val childId = forYouConcessionItem.childId ?: return 0
        return orderState.selectedConcessions.selections.asSequence()
                .mapNotNull { it as? ParentSelection }
                .firstOrNull { it.selectionMap.size == 1 && it.selectionMap.keys.contains(childId) &&
                        hasSameSmartModifier(forYouConcessionItem, it)
                }?.getQuantity(childId) ?: 0
    }

    private fun hasSameSmartModifier(forYouConcessionItem: ForYouConcessionItem,
                                     selection: Selection): Boolean {
        // Comparing as sets makes both the order and any duplicates of smart modifiers irrelevant
        // to the match.
        return forYouConcessionItem.smartModifiers.toSet() ==
                selection.smartModifiers.toSet()
    }
}
