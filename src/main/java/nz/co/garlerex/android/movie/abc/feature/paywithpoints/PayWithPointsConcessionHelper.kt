package nz.co.garlerex.android.movie.abc.feature.paywithpoints

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionDiscountInfo
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection

/**
 * Returns the points cost for a given selection. Returns null if selection is ineligible for payment with points,
 *  because of absence of discount/recognition, when neither data point is available.
 */
fun Selection.calculatePointsCost() : Double? {
    // A points price applies only when the discount can be applied and counts as a points
    // redemption; otherwise a recognition is used only when no discount applies.
    if (concession.canApplyDiscount && concession.discountInfo?.isPointsRedemption() == true) {
       return  concession.discountInfo?.PointsCost
    } else if(concession.hasRecognition && !concession.canApplyDiscount) {
        return concession.recognitionPointsCost
    }
    return null
}

/**
 * @return true if the selected concess can be paid for with points and available points balance is sufficient,
 *  false otherwise.
 */
fun checkPayWithPointsEligibility(selectedConcession: Selection, price: Double?): Boolean {
    // Without a known balance nothing is eligible.
    if (price == null) return false

    // a parent is eligible if any of its selected children is eligible.
    if (selectedConcession is ParentSelection) {
        // Children with zero quantity are skipped, so a parent with no selected children is never
        // eligible.
        return selectedConcession.childSelections.filter { it.quantity > 0 }.any {
            checkPayWithPointsEligibility(it, price)
        }
    }

    // Items that are part of a deal cannot be paid with points.
    if (selectedConcession.hasDeal) {
        return false
    }

    return with(selectedConcession.concession) {
        if (canApplyDiscount && discountInfo?.isPointsRedemption() == true) {
            // A missing points cost becomes 0.0, which the positive check below rejects.
            val pointsCost = discountInfo?.PointsCost ?: 0.0
            pointsCost <= price  && pointsCost > 0.0
        } else if (hasRecognition && !canApplyDiscount) {
            recognitionPointsCost <= price && recognitionPointsCost > 0.0
        } else {
            false
        }
    }
}

/**
 * Uses the same discount-then-recognition precedence as calculatePointsCost; 0 means no units can
 * be redeemed with points.
 */
fun Selection.getMaxQtyByPoints(): Int {
    if (concession.canApplyDiscount && concession.discountInfo?.isPointsRedemption() == true) {
        return concession.discountInfo?.MaxQuantity ?: 0
    } else if(concession.hasRecognition && !concession.canApplyDiscount) {
        return concession.recognitionMaxQuantity ?: 0
    }
    return 0
}

/**
 * Either a positive points cost or a zero cash price marks the discount as a points redemption.
 */
private fun ConcessionDiscountInfo.isPointsRedemption() =
    (PointsCost > 0.0 || PriceToUseInCents == 0)
