/*
 * Holds two public strings, without the client id and class of ClientRequest.
 */
package nz.co.garlerex.android.framework.service.requests;

/**
 * Asks whether a user name or an email is free for a new member; either may be left out.
 */
public class VerifyNewMembershipDetailsRequest
{
  public String UserName;
  public String Email;
}
