/*
 * Collects sign-in details through setters and hands them on only through toV1; apart from the
 * user session id, no field can be read back. A member is named by whichever of login, email or
 * member id the caller set.
 */
package nz.co.garlerex.android.framework.service.requests;

/**
 * Signs a loyalty member in, or checks a member, by user name, email or member id.
 */
public class ValidateMemberRequest extends ClientRequest
{
  private String userSessionId;
  private String login;
  private String email;
  private String memberId;
  private String password;
  private boolean returnMember;
  private boolean includeAdvanceBooking;

  public ValidateMemberRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String getUserSessionId()
  {
    return userSessionId;
  }

  public void setUserSessionId( String userSessionId )
  {
    this.userSessionId = userSessionId;
  }

  public void setLogin( String login )
  {
    this.login = login;
  }

  public void setEmail( String email )
  {
    this.email = email;
  }

  public void setMemberId( String memberId )
  {
    this.memberId = memberId;
  }

  public void setPassword( String password )
  {
    this.password = password;
  }

  public void setReturnMember( boolean returnMember )
  {
    this.returnMember = returnMember;
  }

  public void setIncludeAdvanceBooking( boolean includeAdvanceBooking )
  {
    this.includeAdvanceBooking = includeAdvanceBooking;
  }

  /**
   * The request as the v1 loyalty API takes it.
   */
  public ValidateMemberV1Request toV1()
  {
    // The arguments follow the v1 request's order: client class before client id, then session,
    // password and login. Two slots always go as null and the last is always "Android"; fields
    // that were never set go as null or false.
    return new ValidateMemberV1Request( OptionalClientClass, OptionalClientId, userSessionId, password, login,
        returnMember, memberId, null, email, null, includeAdvanceBooking, "Android" );
  }
}
