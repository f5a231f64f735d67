package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import unnamed.InSeatDeliveryInfo;
import unnamed.OrderConcessionV1Entity;

public class AddConcessionsRequest extends ClientRequest
{
  public AddConcessionsRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId = null;
  public String CinemaId = null;
  public OrderConcessionV1Entity[] Concessions = null;
  public boolean ReturnOrder;
  /**
   * Defaults to true, unlike ReturnOrder, which is left false.
   */
  public boolean ProcessOrderValue = true;
  public String SessionId = null;
  public InSeatDeliveryInfo InSeatOrderDeliveryInfo = null;

  /**
   * Whether the added concessions replace the existing concessions of the booking.
   */
  public boolean ReplaceExistingConcessions = false;

  /**
   * The booking the concessions are added to.
   */
  public String LinkedBookingId = null;
}
