/*
 * Holds one payment as public fields, and toApiModel copies them into a new PaymentInfoEntity.
 * Each call builds a fresh entity, so changing a field later does not reach an entity already
 * built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import nz.co.garlerex.android.framework.service.KeyValuePair;
import nz.co.garlerex.android.movie.mobileApi.models.NameValuePair;
import nz.co.garlerex.android.movie.mobileApi.models.PaymentInfoEntity;

/**
 * One payment of an order as a partial payment describes it: the amount in cents and how it is
 * paid. toApiModel gives the form the confirm-order request sends.
 */
public class PaymentRequest {
    /**
     * In cents, so 12.50 is held as 1250.
     */
    public int PaymentValueCents;
    public String RefundPaymentMethod;
    public String PaymentSystemId;
    public String PaymentTenderCategory;
    public boolean BillFullOutstandingAmount;
    public String CardNumber;
    public String CardType;
    public String BankReference;
    public String CardCVC;
    public String CardExpiryMonth;
    public String CardExpiryYear;
    public boolean SaveCardToWallet;
    public String MemberId;
    public String PaymentToken;
    public String PaymentTokenType;
    public String WalletAccessToken;
    public List<KeyValuePair> PaymentConnectorParameters;

    /**
     * Copies field by field with no checks, so nulls, a zero amount and unset flags pass through
     * as they are.
     */
    public PaymentInfoEntity toApiModel() {
        final PaymentInfoEntity entity = new PaymentInfoEntity();
        entity.setPaymentValueCents(PaymentValueCents);
        entity.setRefundPaymentMethod(RefundPaymentMethod);
        entity.setPaymentSystemId(PaymentSystemId);
        entity.setPaymentTenderCategory(PaymentTenderCategory);
        entity.setBillFullOutstandingAmount(BillFullOutstandingAmount);
        entity.setCardNumber(CardNumber);
        entity.setCardType(CardType);
        entity.setBankReference(BankReference);
        entity.setCardCVC(CardCVC);
        entity.setCardExpiryMonth(CardExpiryMonth);
        entity.setCardExpiryYear(CardExpiryYear);
        entity.setSaveCardToWallet(SaveCardToWallet);
        entity.setMemberId(MemberId);
        entity.setPaymentToken(PaymentToken);
        entity.setPaymentTokenType(PaymentTokenType);
        entity.setWalletAccessToken(WalletAccessToken);
        // With no connector parameters the setter is never called and the entity keeps its own
        // default; an empty list still gives an empty list.
        if (PaymentConnectorParameters != null) {
            final List<NameValuePair> parameters = new ArrayList<>();
            // Each KeyValuePair becomes a NameValuePair with the same key and value, in the same
            // order; a null element throws NullPointerException on pair.key.
            for (KeyValuePair pair : PaymentConnectorParameters) {
                parameters.add(new NameValuePair(pair.key, pair.value));
            }
            entity.setPaymentConnectorParameters(parameters);
        }
        return entity;
    }
}
