/*
 * Describes how one ticket is priced, discounted or paid for; every field is optional and defaults
 * to null.
 */
package nz.co.garlerex.android.framework.service.requests

data class SetTicketsTicketDetail(
    val ticketTypeCode: String? = null,
      val priceInCents: Int? = null,
      val voucherBarcode: String? = null,
      val voucherBarcodePin: String? = null,
      val voucherAreaCategoryCode: String? = null,
      val bookingFeeOverrideInCents: Int? = null,
      val thirdPartyMemberScheme: SetTicketsThirdPartyMemberScheme? = null,
      val loyaltyRecognitionId: Int? = null,
      val loyaltyRecognitionSequence: Int? = null
)
