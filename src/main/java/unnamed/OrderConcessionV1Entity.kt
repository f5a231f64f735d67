package unnamed

import nz.co.garlerex.android.movie.mobileApi.models.ModificationType

/**
 * Property names keep their capitalised form, so a name-based serializer maps each field to a key
 * of the same spelling. Nullable fields default to null and counts and flags to zero or false, so
 * an empty constructor call is valid.
 */
data class OrderConcessionV1Entity(
        var ItemId: String? = null,
        var Quantity: Int = 0,
        var PromoCode: String? = null,
        var RecognitionId: String? = null,
        var RecognitionSequenceNumber: Int = 0,
        var IsLoyaltyMembershipActivation: Boolean = false,
        var HeadOfficeItemCode: String? = null,
        var ParentSaleItem: OrderConcessionReferenceV1Entity? = null,
        var PackageChildItems: MutableList<OrderConcessionPackageChildItemV1Entity>? = null,
        var Modifiers: MutableList<OrderConcessionModifierV1Entity>? = null,
        var SmartModifiers: MutableList<OrderSmartModifierEntityV1Entity>? = null,
        var SmartModifierExtras: MutableList<OrderSmartModifierExtraV1Entity>? = null,
        var DeliveryInfo: DeliveryInfo? = null,
        var DeliveryOption: Int = 0,
        var DealPriceCents: Int? = null,
        var DealDefinitionId: String? = null,
        var DealDescription: String? = null,
        var FinalPriceCents: Int? = null,
        var VoucherBarcode: String? = null
) {
    data class OrderConcessionModifierV1Entity(
            var ModifierItemId: String? = null,
            var Description: String? = null,
            var PriceInCents: Int = 0,
            var Quantity: Int = 0
    )

    /**
     * Both fields are non-null with no defaults, so every smart modifier must be built with an
     * item id and a modification type.
     */
    data class OrderSmartModifierEntityV1Entity(
            val SmartModifierItemId: String,
            val Modification: ModificationType
    )

    /**
     * Side is nullable, so it can hold true, false or no value.
     */
    data class OrderSmartModifierExtraV1Entity(
            val SmartModifierItemId: String,
            val Side: Boolean?
    )

    /**
     * Quantity defaults to 1, unlike the order line and modifier quantities, which default to 0.
     */
    data class OrderConcessionPackageChildItemV1Entity(
            var Quantity: Int = 1,
            var ItemId: String? = null,
            var ParentSaleItem: OrderConcessionReferenceV1Entity? = null,
            var DeliveryInfo: DeliveryInfo? = null
    )

    data class OrderConcessionReferenceV1Entity(
            var ItemId: String? = null,
            var HeadOfficeItemCode: String? = null
    )
}
