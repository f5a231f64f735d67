/*
 * Identifies bookings by number, ID, date, customer, card or member, plus two flags; it does not
 * extend ClientRequest and holds ClientClass as a plain field.
 */
package nz.co.garlerex.android.framework.service.requests;

import unnamed.CardInfo;

public class GetBookingsRequest
{
  public Integer BookingNumber;
  public String BookingId;
  public String[] VistaTransNumber;
  public String CinemaId;
  public String SessionDate;
  public String LastName;
  public String FirstName;
  public String Email;
  public String Phone;
  public CardInfo CardInfo;
  public String BookingDate;
  public boolean ReturnTransactionStatusInfoIfSingleBookingMatch;
  public boolean AllBookingsFromSessionDate;
  public String MemberId;
  public String ClientClass;
  public String MovieName;
}
