/*
 * Carries one ticket line as public fields; only BookingFeeOverride is boxed, so it alone can be
 * null, while the int fields default to zero.
 */
package unnamed;

/**
 * One ticket type line of a request that adds or validates tickets.
 */
public final class ConnectTicketType {
    public String TicketTypeCode;
    public int Qty;
    public int PriceInCents;
    public Integer BookingFeeOverride;
    public int OptionalAreaCatSequence;
    public String OptionalAreaCategoryCode;
    public String OptionalBarcode;
    public String OptionalBarcodePin;
    public String LoyaltyRecognitionId;
    public ThirdPartyMemberScheme ThirdPartyMemberScheme;
}
