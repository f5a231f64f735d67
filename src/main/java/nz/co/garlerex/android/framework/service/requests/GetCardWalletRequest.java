/*
 * Leaving ExternalWallet null asks for the member's own wallet; the nested parameters give the
 * external wallet's payment method and the transient data it needs.
 */
package nz.co.garlerex.android.framework.service.requests;

import java.util.List;

import nz.co.garlerex.android.framework.service.KeyValuePair;

/**
 * Asks for the cards in the member's card wallet, or, with ExternalWallet set, in an external
 * wallet such as MasterPass.
 */
public class GetCardWalletRequest extends ClientRequest
{
  public GetCardWalletRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public ExternalWalletParameters ExternalWallet;

  public static class ExternalWalletParameters
  {
    public String PaymentMethod;
    public List<KeyValuePair> TransientData;
  }
}
