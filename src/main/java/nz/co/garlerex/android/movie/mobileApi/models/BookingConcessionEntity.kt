package nz.co.garlerex.android.movie.mobileApi.models

/**
 * A food or drink item of a booking, with its modifiers and smart modifiers. Prices are cents.
 */
data class BookingConcessionEntity(
        val itemId: String? = null,
        val description: String? = null,
        val quantity: Int = 0,
        val quantityRefunded: Int = 0,
        val priceInCents: Int = 0,
        val loyaltyPointsCost: Double = 0.0,
        val isDelivery: Boolean = false,
        val pickupNumber: String? = null,
        val prepareStatus: Int? = null,
        val modifiers: Array<BookingModifierEntity>? = null,
        val smartModifiers: List<BookingSmartModifierEntity>? = null,
        val smartModifierExtras: List<BookingSmartModifierExtraEntity>? = null,
        val deliveryInfo: DeliveryInfoV1Entity? = null
)
