/*
 * Its only constructor takes the client id and class, so every subclass must pass both through
 * super.
 */
package nz.co.garlerex.android.framework.service.requests;

/**
 * A Connect request sent on behalf of this app, which names itself by its client id and client
 * class.
 */
public class ClientRequest
{
  public String OptionalClientId;
  public String OptionalClientClass;

  public ClientRequest( String clientId, String clientClass )
  {
    OptionalClientId = clientId;
    OptionalClientClass = clientClass;
  }
}
