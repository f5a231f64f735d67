/*
 * Splits the start of a payment into two nested parts: ExternalPaymentInfo for taking the payment
 * and OrderCompletionInfo for finishing the order, which is built from CustomerInfo and
 * PrintSettings. Every nested type is a plain holder whose constructor copies its arguments into
 * public fields in the order given, so the order of same-typed string arguments matters.
 * ExternalWalletPaymentRequest reuses OrderCompletionInfo.
 */
package nz.co.garlerex.android.framework.service.requests;

import java.util.List;

import nz.co.garlerex.android.framework.service.KeyValuePair;

/**
 * Starts paying the order outside the app (a web payment page or a payment app) and says how the
 * order is completed once it is paid.
 */
public class StartExternalPaymentRequest extends ClientRequest
{
  public StartExternalPaymentRequest( String clientId, String clientClass )
  {
    super( clientId, clientClass );
  }

  public String UserSessionId;
  public boolean AutoCompleteOrder;
  public ExternalPaymentInfo ExternalPaymentInfo;
  public OrderCompletionInfo OrderCompletionInfo;

  /**
   * Which payment method, where the customer comes back to, whether the answer should carry the
   * data that launches a payment app, and extra data for the payment method.
   */
  public static class ExternalPaymentInfo
  {
    public String PaymentMethod;
    public String ReturnUrl;
    public boolean ReturnApplicationLaunchData;
    public List<KeyValuePair> TransientData;

    /**
     * The short form leaves TransientData null, for payment methods that need no extra data.
     */
    public ExternalPaymentInfo( String paymentMethod, String returnUrl, boolean returnApplicationLaunchData )
    {
      this( paymentMethod, returnUrl, returnApplicationLaunchData, null );
    }

    public ExternalPaymentInfo( String paymentMethod, String returnUrl, boolean returnApplicationLaunchData,
                                List<KeyValuePair> transientData )
    {
      PaymentMethod = paymentMethod;
      ReturnUrl = returnUrl;
      ReturnApplicationLaunchData = returnApplicationLaunchData;
      TransientData = transientData;
    }
  }

  /**
   * Takes six strings in a row, so a swapped email and phone, or a swapped first and last name,
   * still compiles; callers must keep the order of the parameters.
   */
  public static class CustomerInfo
  {
    public String Email;
    public String Phone;
    public String Name;
    public String ZipCode;
    public String FirstName;
    public String LastName;

    public CustomerInfo( String email, String phone, String name, String zipCode, String firstName, String lastName )
    {
      Email = email;
      Phone = phone;
      Name = name;
      ZipCode = zipCode;
      FirstName = firstName;
      LastName = lastName;
    }
  }

  /**
   * Says whether a print stream and a pass collection come back with the completed order, and
   * which template and stream type to print with; the template name comes before the stream type.
   */
  public static class PrintSettings
  {
    public boolean ReturnPrintStream;
    public String PrintTemplateName;
    public String PrintStreamType;
    public boolean ReturnPassCollection;

    public PrintSettings( boolean returnPrintStream, String printTemplateName, String printStreamType,
                          boolean returnPassCollection )
    {
      ReturnPrintStream = returnPrintStream;
      PrintTemplateName = printTemplateName;
      PrintStreamType = printStreamType;
      ReturnPassCollection = returnPassCollection;
    }
  }

  /**
   * Bundles the customer, the print settings and the order comment, together with whether member
   * balances come back and for which member.
   */
  public static class OrderCompletionInfo
  {
    public CustomerInfo CustomerDetails;
    public PrintSettings PrintSettings;
    public String OrderComment;
    public boolean OptionalReturnMemberBalances;
    public String OptionalMemberId;

    public OrderCompletionInfo( CustomerInfo customerDetails, PrintSettings printSettings, String orderComment,
                                boolean optionalReturnMemberBalances, String optionalMemberId )
    {
      CustomerDetails = customerDetails;
      PrintSettings = printSettings;
      OrderComment = orderComment;
      OptionalReturnMemberBalances = optionalReturnMemberBalances;
      OptionalMemberId = optionalMemberId;
    }
  }
}
