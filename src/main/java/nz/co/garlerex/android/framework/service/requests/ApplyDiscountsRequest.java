/*
 * Lists ticket and concession discounts for a user session, with ReturnOrder false by default;
 * client ID and class are passed up to ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import unnamed.ConcessionDiscount;
import unnamed.TicketDiscount;

public class ApplyDiscountsRequest extends ClientRequest
{
  public String UserSessionId;
  public TicketDiscount[] TicketDiscounts;
  public ConcessionDiscount[] ConcessionDiscounts;
  public boolean ReturnOrder = false;

    public ApplyDiscountsRequest(@NonNull String clientId, @NonNull String clientClass) {
        super(clientId, clientClass);
    }
}
