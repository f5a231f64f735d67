/*
 * Names the wallet card and payment method, the address to return to and the wallet's transient
 * data, and uses StartExternalPaymentRequest's OrderCompletionInfo type for how the order is
 * completed once paid.
 */
package nz.co.garlerex.android.framework.service.requests;

import java.util.List;

import nz.co.garlerex.android.framework.service.KeyValuePair;

/**
 * Pays the order with a card from an external wallet.
 */
public class ExternalWalletPaymentRequest extends ClientRequest
{
  public ExternalWalletPaymentRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public String PaymentMethod;
  public String CardId;
  public String ReturnUrl;
  public List<KeyValuePair> TransientData;
  public StartExternalPaymentRequest.OrderCompletionInfo OrderCompletionInfo;
}
