package nz.co.garlerex.android.framework.service.requests;

import unnamed.CurrentDate;

/**
 * Fields are private and reached only through the getters and setters below.
 */
public class GetMemberTransactionHistoryRequest
{
  private String UserSessionId;
  /**
   * Null leaves the result limit unset rather than asking for zero results.
   */
  private Integer MaxResults = null;
  /**
   * Both date bounds default to null, which leaves that end of the range open.
   */
  private CurrentDate DateFrom = null;
  private CurrentDate DateTo = null;
  /**
   * Boxed Boolean so null can stay distinct from an explicit false.
   */
  private Boolean ReturnMemberTransactionDetails = null;


  public CurrentDate getDateFrom() {
    return DateFrom;
  }

  public CurrentDate getDateTo() {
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

  public void setDateFrom(CurrentDate dateFrom) {
    DateFrom = dateFrom;
  }

  public void setDateTo(CurrentDate dateTo) {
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
