/*
 * Sends the seats chosen for one session of a cinema as a list of entities, with the option of
 * getting the order back.
 */
package nz.co.garlerex.android.framework.service.requests;

import java.util.List;

public class SetSelectedSeatsRequest extends ClientRequest
{
  public SetSelectedSeatsRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public String CinemaId;
  public String SessionId;
  public boolean ReturnOrder;
  public List<SelectedSeatRequestEntity> SelectedSeats;
}
