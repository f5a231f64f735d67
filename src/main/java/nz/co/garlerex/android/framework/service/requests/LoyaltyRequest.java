/*
 * Sends a whole member entity with the user session, along with the client id and class that every
 * ClientRequest carries.
 */
package nz.co.garlerex.android.framework.service.requests;

import nz.co.garlerex.android.framework.service.responses.loyalty.LoyaltyMemberV1Entity;

/**
 * Carries a loyalty member's details, for instance to sign a new member up.
 */
public class LoyaltyRequest extends ClientRequest
{
  public LoyaltyRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public LoyaltyMemberV1Entity LoyaltyMember;
}
