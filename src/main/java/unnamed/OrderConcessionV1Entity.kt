/*
 * Models one concession line of an order as a Gson-mapped tree. The top-level entity carries the
 * item's identity, quantity, promo, loyalty, deal, price and voucher data, and holds lists of
 * nested records for modifiers, smart modifiers, smart modifier extras and package children. A
 * parent sale item is named through a small shared reference type. The classes hold no logic, so
 * their shape comes entirely from the JSON keys they map to.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import nz.co.garlerex.android.movie.mobileApi.models.ModificationType

/**
 * Each property names its capitalised JSON key (SerializedName), as the API spells it.
 * Nullable fields default to null and counts and flags to zero or false, so
 * an empty constructor call is valid.
 */
data class OrderConcessionV1Entity(
        @SerializedName("ItemId") var itemId: String? = null,
        @SerializedName("Quantity") var quantity: Int = 0,
        @SerializedName("PromoCode") var promoCode: String? = null,
        @SerializedName("RecognitionId") var recognitionId: String? = null,
        @SerializedName("RecognitionSequenceNumber") var recognitionSequenceNumber: Int = 0,
        @SerializedName("IsLoyaltyMembershipActivation") var isLoyaltyMembershipActivation: Boolean = false,
        @SerializedName("HeadOfficeItemCode") var headOfficeItemCode: String? = null,
        @SerializedName("ParentSaleItem") var parentSaleItem: OrderConcessionReferenceV1Entity? = null,
        @SerializedName("PackageChildItems") var packageChildItems: MutableList<OrderConcessionPackageChildItemV1Entity>? = null,
        @SerializedName("Modifiers") var modifiers: MutableList<OrderConcessionModifierV1Entity>? = null,
        @SerializedName("SmartModifiers") var smartModifiers: MutableList<OrderSmartModifierEntityV1Entity>? = null,
        @SerializedName("SmartModifierExtras") var smartModifierExtras: MutableList<OrderSmartModifierExtraV1Entity>? = null,
        @SerializedName("DeliveryInfo") var deliveryInfo: DeliveryInfo? = null,
        @SerializedName("DeliveryOption") var deliveryOption: Int = 0,
        @SerializedName("DealPriceCents") var dealPriceCents: Int? = null,
        @SerializedName("DealDefinitionId") var dealDefinitionId: String? = null,
        @SerializedName("DealDescription") var dealDescription: String? = null,
        @SerializedName("FinalPriceCents") var finalPriceCents: Int? = null,
        @SerializedName("VoucherBarcode") var voucherBarcode: String? = null
) {
    // Prices a modifier in whole cents as an Int, and quantity defaults to 0, so a modifier built
    // without arguments adds no cost and no count.
    data class OrderConcessionModifierV1Entity(
            @SerializedName("ModifierItemId") var modifierItemId: String? = null,
            @SerializedName("Description") var description: String? = null,
            @SerializedName("PriceInCents") var priceInCents: Int = 0,
            @SerializedName("Quantity") var quantity: Int = 0
    )

    // Unlike the other nested types, both properties are read-only and have no defaults. Each
    // instance must be built with an item id and a ModificationType and cannot be changed
    // afterwards.
    data class OrderSmartModifierEntityV1Entity(
            @SerializedName("SmartModifierItemId") val smartModifierItemId: String,
            @SerializedName("Modification") val modification: ModificationType
    )

    // Side is a nullable Boolean, so it has three states: true, false, or null when no side is
    // given.
    data class OrderSmartModifierExtraV1Entity(
            @SerializedName("SmartModifierItemId") val smartModifierItemId: String,
            @SerializedName("Side") val side: Boolean?
    )

    // Quantity defaults to 1 rather than 0, so a child item created without a quantity counts
    // once. Each child can carry its own parent reference and DeliveryInfo, separate from the
    // enclosing concession's.
    data class OrderConcessionPackageChildItemV1Entity(
            @SerializedName("Quantity") var quantity: Int = 1,
            @SerializedName("ItemId") var itemId: String? = null,
            @SerializedName("ParentSaleItem") var parentSaleItem: OrderConcessionReferenceV1Entity? = null,
            @SerializedName("DeliveryInfo") var deliveryInfo: DeliveryInfo? = null
    )

    // Identifies an item by its id and head office code, and serves as the type of both
    // ParentSaleItem properties.
    data class OrderConcessionReferenceV1Entity(
            @SerializedName("ItemId") var itemId: String? = null,
            @SerializedName("HeadOfficeItemCode") var headOfficeItemCode: String? = null
    )
}
