/*
 * Chooses which member item lists to fetch through four flags, all false by default; the session
 * date-time filter is suppressed by default and client fields are optional.
 */
package nz.co.garlerex.android.framework.service.requests;

import org.joda.time.DateTime;

public class GetMemberItemListRequest
{
  public String UserSessionId = null;
  public DateTime SelectedSessionDateTime = null;
  public boolean GetTicketTypes = false;
  public boolean GetDiscounts = false;
  public boolean GetConcessions = false;
  public boolean GetAdvanceBookings = false;
  public boolean SupressSelectedSessionDateTimeFilter = true;
  public String OptionalClientClass = null;
  public String OptionalClientId = null;
}
