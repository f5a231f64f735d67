/*
 * Keeps the parameters for a member transaction history query in private fields, reached only
 * through getters and setters. Every field starts null, and the boxed types let MaxResults, the
 * date range and the details flag stay null when unset rather than falling back to 0 or false.
 */
package nz.co.garlerex.android.framework.service.requests;

import org.joda.time.DateTime;

public class GetMemberTransactionHistoryRequest
{
  private String UserSessionId;
  private Integer MaxResults = null;
  private DateTime DateFrom = null;
  private DateTime DateTo = null;
  private Boolean ReturnMemberTransactionDetails = null;


  public DateTime getDateFrom() {
    return DateFrom;
  }

  public DateTime getDateTo() {
    return DateTo;
  }

  public Integer getMaxResults() {
    return MaxResults;
  }

  public Boolean getReturnMemberTransactionDetails() {
    return ReturnMemberTransactionDetails;
  }

  public String getUserSessionId() {
    return UserSessionId;
  }

  public void setDateFrom(DateTime dateFrom) {
    DateFrom = dateFrom;
  }

  public void setDateTo(DateTime dateTo) {
    DateTo = dateTo;
  }

  public void setMaxResults(Integer maxResults) {
    MaxResults = maxResults;
  }

  public void setReturnMemberTransactionDetails(Boolean returnMemberTransactionDetails) {
    ReturnMemberTransactionDetails = returnMemberTransactionDetails;
  }

  public void setUserSessionId(String userSessionId) {
    UserSessionId = userSessionId;
  }
}
