/*
 * Names the user session, cinema and session and the ticket types to add, plus flags for what the
 * reply should include; client ID and class go to ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import unnamed.ConnectTicketType;

public class AddTicketsRequest extends ClientRequest
{
  public AddTicketsRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId = null;
  public String CinemaId = null;
  public String SessionId = null;
  public ConnectTicketType[] TicketTypes = null;
  /**
   * Boxed, so it stays null unless set, unlike the boolean flags, which default to false.
   */
  public Integer BookingFeeOverride = null;
  public boolean ProcessOrderValue;
  public boolean ReturnOrder;
  public boolean ReturnDiscountInfo;
  public boolean IncludeSeatNumbers;
  public boolean ExcludeAreasWithoutTickets;
  public boolean IncludeAllSeatPriorities;
  public boolean ReorderSessionTickets;
  public boolean SkipAutoAllocation;
  public boolean UserSelectedSeatingSupported;
  public boolean ReturnSeatData;
  public Integer BookingMode = null;
}
