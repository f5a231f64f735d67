/*
 * Helpers that flatten concession tabs into purchasable concessions, check modifier and package
 * selections against their limits, and turn selections into display strings. The detail builders
 * first map each case to a ConcessionChildItemDisplayModel or a SmartModifierDisplayModel.
 * buildPriceStringIfApply or buildSmartModifierStringsForDisplayModel then formats those models
 * through string resources. In both, a null price converter means no price text is added.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.models.BookingSmartModifier

object ConcessionUtils {

    /**
     * Map concession list to a list of purchasable concession.
     *
     * Links every [ConcessionItem.alternateItems] entry back to its parent [ConcessionItem]
     * and builds the search suggestion index of each concession item.
     *
     * @param concessionTabs the concession grouped under tabs
     * @return list of purchasable concession, one per concession id.
     */
    fun mapPurchasableConcessionList(concessionTabs: List<ConcessionTab>): List<PurchasableConcession> {
        // Keyed by id, so the first item seen with an id is kept. The result follows HashMap
        // order, not tab order.
        val concessionMap = HashMap<String, ConcessionItem>()
        for (concessionTab in concessionTabs) {
            if (concessionTab.ConcessionItems == null) continue

            concessionTab.ConcessionItems.onEach { concession ->
                if (!concessionMap.containsKey(concession.id)) {
                    concessionMap[concession.id] = concession
                }
                concession.apply {
                    this.alternateItems.onEach {
                        it.parentItem = this
                    }
                    this.buildSearchSuggestionIndex()
                }
            }
        }

        return concessionMap.values.toList()
    }

    /**
     * Check if ModifierSelection is valid or not.
     *
     * @param selection modifier selection
     * @return true is concession modifier group's selection is valid, otherwise false
     */
    fun validateModifierSelection(selection: ModifierSelection): Boolean {
        // The cast throws ClassCastException if the selection's concession is not a
        // ConcessionItem.
        with(selection.concession as ConcessionItem) {
            if (this.modifierGroups.isEmpty()) {
                return true
            }

            this.modifierGroups.onEach { modifierGroup ->
                if (modifierGroup.modifiers.isEmpty()) {
                    // Acts as a continue: a group with no modifiers is not checked.
                    return@onEach
                }

                // Total chosen across all modifiers of the group.
                val selectedQuantity = modifierGroup.modifiers.sumBy {
                    selection.getQuantity(modifierGroup.modifierGroupId, it.modifierId)
                }

                // A minimum of 0 means the group has no minimum.
                if (modifierGroup.minimumQuantity > 0 && selectedQuantity < modifierGroup.minimumQuantity) {
                    return false
                }

                // The range is 1 up to selectedQuantity - 1, so this fails when 1 <= maximum <
                // selected. Example: maximum 2 and selected 3 gives the range {1, 2}, which
                // contains 2, so the selection is invalid. Selected 2 gives {1}, so it is valid. A
                // maximum of 0 is never in the range, so 0 means no maximum.
                if ((1 until selectedQuantity).contains(modifierGroup.maximumQuantity)) {
                    return false
                }
            }

            return true
        }
    }

    /**
     * Check if PackageSelection is valid or not.
     *
     * @param selection PackageSelection
     * @return true if package child concession items selection is valid, otherwise false
     */
    fun validatePackageSelection(selection: PackageSelection): Boolean {
        with((selection.concession as ConcessionItem)) {
            this.packageChildItems.onEach { childConcession ->
                if (childConcession.alternateItems.isEmpty() || childConcession.quantity == 0) {
                    return@onEach
                }

                var isValid = false
                var selectedQuantity = 0
                for (concession in childConcession.alternateItems) {
                    selectedQuantity += selection.getQuantity(childConcession.id, concession.id)
                }

                // The choices must match exactly. With a child quantity of 2, picking alternates 1
                // + 1 is valid, while a total of 1 or 3 is invalid.
                if (selectedQuantity == childConcession.quantity) {
                    isValid = true
                }

                if (!isValid) {
                    return false
                }
            }

            return true
        }
    }
}

/**
 * Smart casts make each branch call the more specific extension rather than this one. The package
 * form takes no price converter, and other selection types give an empty list.
 */
fun Selection.buildDetailsWithPrice(
    stringResources: StringResources,
    priceConvertFunc: (Long) -> String
): List<String> {
    return when (this) {
        is ModifierSelection -> buildDetailsWithPrice(stringResources, priceConvertFunc)

        is PackageSelection -> buildDetailsWithPrice(stringResources)

        is ParentSelection -> buildDetailsWithPrice(stringResources, priceConvertFunc)

        else -> emptyList()
    }
}

/**
 * Lists only modifiers with a quantity above 0, in group order. Groups with maximumQuantity 1 use
 * quantity 0, so only the description is shown.
 */
fun ModifierSelection.buildDetailsWithPrice(
    stringResources: StringResources,
    priceConvertFunc: (Long) -> String
): List<String> {

    return mutableListOf<String>().apply {
        modifierGroups.forEach { group ->
            val maxQty = group.maximumQuantity

            addAll(
                group.modifiers
                    .filter { item -> this@buildDetailsWithPrice.getQuantity(group.modifierGroupId, item.modifierId) > 0 }
                    .map { modifier ->
                        if (maxQty == 1) { // single-choice groups show no quantity
                            ConcessionChildItemDisplayModel(0, modifier.modifierDescription, modifier.priceInCents)
                        } else {
                            val quantity = this@buildDetailsWithPrice.getQuantity(group.modifierGroupId, modifier.modifierId)

                            ConcessionChildItemDisplayModel(quantity, modifier.modifierDescription, modifier.priceInCents)
                        }
                    }
                    .map { buildPriceStringIfApply(it, stringResources, priceConvertFunc) }
            )
        }
    }
}

fun ParentSelection.buildDetailsWithPrice(
    stringResources: StringResources,
    priceConvertFunc: (Long) -> String
): List<String> {

    // Only children with a quantity above 0 are listed, each with its own quantity and price.
    return childSelections
        .filter { it.quantity > 0 }
        .map { child ->
            ConcessionChildItemDisplayModel(child.quantity, child.concession.description, child.priceInCents)
        }
        .map { buildPriceStringIfApply(it, stringResources, priceConvertFunc) }
}

/**
 * With showQuantity false every line uses quantity 0, so the quantity format is skipped. A null
 * converter leaves out all prices.
 */
fun List<ConcessionModifier>.buildDetailsWithPrice(
    showQuantity: Boolean = true,
    stringResources: StringResources,
    priceConvertFunc: ((Long) -> String)?
): List<String> {
    return map { modifier ->
            val quantity = if (showQuantity) modifier.quantity else 0

            ConcessionChildItemDisplayModel(quantity, modifier.modifierDescription, modifier.priceInCents)
        }
        .map { buildPriceStringIfApply(it, stringResources, priceConvertFunc) }
}

/**
 * Quantity 0 gives the bare description; any other quantity goes through the package
 * sub-description format. Price text in parentheses is added only if the price is above 0 and a
 * converter is given. Example: quantity 2 and price 150 give the formatted text followed by " (" +
 * convertFunc(150) + ")".
 */
private fun buildPriceStringIfApply(
    model: ConcessionChildItemDisplayModel,
    resources: StringResources,
    convertFunc: ((Long) -> String)?
) = buildString {
    if (model.quantity == 0) {
        append(model.description)
    } else {
        append(resources.getString(R.string.concessions_package_sub_description_format, model.quantity, model.description))
    }

    if (model.priceInCents > 0 && convertFunc != null) {
        append(" (${convertFunc(model.priceInCents.toLong())})")
    }
}

/**
 * Alternates with a quantity above 0 are listed with their own quantity. Other package items get
 * their quantity formatted into the description, with model quantity 0 so it is not formatted
 * twice. A null converter is passed, so these lines never show a price.
 */
fun PackageSelection.buildDetailsWithPrice(stringResources: StringResources): List<String> {
    return packageItems.flatMap { concession ->
            when {
                concession.alternateItems.isNotEmpty() -> {
                    concession.alternateItems
                        .filter { alternate -> getQuantity(concession.id, alternate.id) > 0 }
                        .map { alternate ->
                            ConcessionChildItemDisplayModel(getQuantity(concession.id, alternate.id), alternate.description, alternate.retailPriceInCents)
                        }
                }

                else -> {
                    val description = stringResources.getString(R.string.concessions_package_sub_description_format, concession.quantity, concession.description)

                    listOf(ConcessionChildItemDisplayModel(0, description, 0))
                }
            }
        }
        .map { buildPriceStringIfApply(it, stringResources, null) }
}

/**
 * Without a converter, the strings show no prices.
 */
fun Selection.buildSmartModifierDetails(stringResources: StringResources): List<String> {
    return buildSmartModifierDetailsWithPriceOptional(this, stringResources)
}

fun Selection.buildSmartModifierDetailsWithPrice(
    stringResources: StringResources,
    priceConvertFunc: (Long) -> String
): List<String> {
    return buildSmartModifierDetailsWithPriceOptional(this, stringResources, priceConvertFunc)
}

private fun buildSmartModifierDetailsWithPriceOptional(
    selection: Selection,
    resources: StringResources,
    convertFunc: ((Long) -> String)? = null
): List<String> {
    val displayModels = mapToDisplayModels(selection.smartModifiers, selection.concession)

    return buildSmartModifierStringsForDisplayModel(displayModels, resources, convertFunc)
}

fun List<SelectedSmartModifier>.buildSmartModifierDetailsWithPrice(
    concession: PurchasableConcession,
    stringResources: StringResources,
    convertFunc: ((Long) -> String)? = null
): List<String> {
    val displayModels = mapToDisplayModels(this, concession)

    return buildSmartModifierStringsForDisplayModel(displayModels, stringResources, convertFunc)
}

fun List<BookingSmartModifier>.buildSmartModifierStrings(
    stringResources: StringResources,
    convertFunc: (Long) -> String
): List<String> {
    // Booking modifiers are not filtered by flag. Any with no flag set produce no string in the
    // formatter.
    return this
        .map {
            SmartModifierDisplayModel(it.id, it.description, it.priceInCents, it.extra, it.onSide, it.remove)
        }
        .let { displayModels ->
            buildSmartModifierStringsForDisplayModel(displayModels, stringResources, convertFunc)
        }
}

private fun mapToDisplayModels(
    list: List<SelectedSmartModifier>,
    concession: PurchasableConcession
): List<SmartModifierDisplayModel> {
    // Only selections with at least one flag set are kept. Each is matched by itemId to the first
    // smart modifier of the concession with that modifierId. Unmatched selections are dropped, and
    // the flags come from the selection.
    return list
        .asSequence()
        .filter { it.extra || it.remove || it.onSide }
        .mapNotNull { selectedSmartModifier ->
            concession.smartModifiers.firstOrNull { it.modifierId == selectedSmartModifier.itemId }?.run {
                SmartModifierDisplayModel(
                    modifierId,
                    modifierDescription,
                    priceInCents,
                    selectedSmartModifier.extra,
                    selectedSmartModifier.onSide,
                    selectedSmartModifier.remove
                )
            } ?: return@mapNotNull null
        }
        .toList()
}

private fun buildSmartModifierStringsForDisplayModel(
    list: List<SmartModifierDisplayModel>,
    resources: StringResources,
    convertFunc: ((Long) -> String)?
): List<String> {
    val outputStrings = ArrayList<String>()
    for (displayModel in list) {
        val description = displayModel.description
        val priceInCents = displayModel.priceInCents

        // Checked in order, so remove wins over every other flag and extra with onSide wins over
        // extra alone. Only the two extra cases add a price, and only when the price is above 0
        // and a converter is given. A model with no flag gives null.
        val output = when {
            displayModel.remove -> resources.getString(R.string.smart_modifier_summary_remove_text, description)

            displayModel.extra && displayModel.onSide ->
                resources.getString(R.string.smart_modifier_summary_extra_on_side_text, description) +
                        if (priceInCents > 0 && convertFunc != null) {
                            " (${convertFunc(priceInCents.toLong())})"
                        } else {
                            ""
                        }

            displayModel.extra ->
                resources.getString(R.string.smart_modifier_summary_extra_text, description) +
                        if (priceInCents > 0 && convertFunc != null) {
                            " (${convertFunc(priceInCents.toLong())})"
                        } else {
                            ""
                        }

            displayModel.onSide -> resources.getString(R.string.smart_modifier_summary_on_side_text, description)

            else -> null
        }

        // A null output is skipped, so the result can be shorter than the input.
        output?.run(outputStrings::add)
    }

    return outputStrings
}
