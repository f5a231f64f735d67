/*
 * Names a user session, cinema, session and ticket types with a customer language tag; every field
 * starts null, and client class, name and ID are optional.
 */
package nz.co.garlerex.android.framework.service.requests;

import unnamed.ConnectTicketType;

public class ValidateMemberTicketRequest
{
  public String UserSessionId = null;
  public String CinemaId = null;
  public String SessionId = null;
  public ConnectTicketType[] TicketTypes = null;
  public String CustomerLanguageTag = null;
  public String OptionalClientClass = null;
  public String OptionalClientName = null;
  public String OptionalClientId = null;
}
