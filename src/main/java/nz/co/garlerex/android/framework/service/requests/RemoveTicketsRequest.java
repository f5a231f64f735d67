/*
 * Lists ticket removals for a user session, with a ReturnOrder flag that defaults to false; client
 * ID and class are passed to ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import unnamed.TicketRemoval;

public class RemoveTicketsRequest extends ClientRequest
{
  public RemoveTicketsRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId = null;
  public TicketRemoval[] TicketRemovals = null;
  public boolean ReturnOrder;
}
