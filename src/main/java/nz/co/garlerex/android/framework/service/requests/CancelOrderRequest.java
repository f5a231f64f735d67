/*
 * Adds just the user session, whose order is to be cancelled, to the client fields.
 */
package nz.co.garlerex.android.framework.service.requests;

public class CancelOrderRequest extends ClientRequest
{
  public CancelOrderRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
}
