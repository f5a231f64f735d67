/*
 * Returns the cards as a list beside the base result; TransientData has the same type as the field
 * of ExternalWalletPaymentRequest.
 */
package nz.co.garlerex.android.framework.service.responses;

import java.util.List;

import nz.co.garlerex.android.framework.service.KeyValuePair;

import unnamed.MasterPassCard;

/**
 * The cards in the member's (or the external) card wallet, and data the wallet hands back for the
 * next call.
 */
public class GetCardWalletResponse extends Response {
    public List<MasterPassCard> Cards;
    public List<KeyValuePair> TransientData;
}
