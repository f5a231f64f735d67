/*
 * Only public String fields with no checks, so any of them, the access token included, may be
 * null.
 */
package unnamed;

/**
 * A card of the customer's external card wallet, as the card wallet request returns it and as it
 * is kept between requests. The expiry is written "yyyyMMdd".
 */
public final class MasterPassCard {
    public String CardHolderName;
    public String MaskedCardNumber;
    public String CardExpiry;
    public String CardType;
    public String AccessToken;
}
