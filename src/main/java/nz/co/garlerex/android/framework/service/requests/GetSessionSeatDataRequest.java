/*
 * Asks for a session's seat data, and the Include and Exclude flags choose which seats and areas
 * the answer holds. Every flag is false and SeatDataFormat is 0 unless the caller sets them.
 */
package nz.co.garlerex.android.framework.service.requests;

public class GetSessionSeatDataRequest extends ClientRequest
{
  public GetSessionSeatDataRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public String CinemaId;
  public String SessionId;
  public boolean ReturnOrder;
  public int SeatDataFormat;
  public boolean ExcludeAreasWithoutTickets;
  public boolean IncludeBrokenSeats;
  public boolean IncludeHouseSpecialSeats;
  public boolean IncludeGreyAndSofaSeats;
  public boolean IncludeAllSeatPriorities;
  public boolean IncludeSeatNumbers;
  public boolean IncludeCompanionSeats;
}
