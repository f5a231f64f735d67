/*
 * Sends the whole member entity for the user session to be saved; UpdatePreferences is false
 * unless the caller sets it.
 */
package nz.co.garlerex.android.framework.service.requests;

import nz.co.garlerex.android.framework.service.responses.loyalty.LoyaltyMemberV1Entity;

public class UpdateMemberRequest extends ClientRequest
{
  public UpdateMemberRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public LoyaltyMemberV1Entity LoyaltyMember;
  /**
   * Whether the member's preferences are replaced too.
   */
  public boolean UpdatePreferences;
}
