/*
 * Lists concession removals for a user session; RemoveAllConcessions defaults to false, while
 * ReturnOrder is a Boolean and so stays null unless set.
 */
package nz.co.garlerex.android.framework.service.requests;

import androidx.annotation.NonNull;

import unnamed.ConcessionRemoval;

public class RemoveConcessionsRequest extends ClientRequest
{
  public RemoveConcessionsRequest( @NonNull String clientId, @NonNull String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId = null;
  public ConcessionRemoval[] ConcessionRemovals;
  public Boolean ReturnOrder;
  public boolean RemoveAllConcessions = false;
}
