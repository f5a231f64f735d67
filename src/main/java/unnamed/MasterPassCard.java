package unnamed;

/**
 * A card of the customer's external card wallet, as the card wallet request returns it and as it
 * is kept between requests.
 */
public final class MasterPassCard {
}
