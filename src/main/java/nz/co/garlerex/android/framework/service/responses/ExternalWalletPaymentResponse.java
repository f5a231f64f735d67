/*
 * Both flags are primitive, so a missing value reads as false; TransientData is handed back for
 * use in a later call.
 */
package nz.co.garlerex.android.framework.service.responses;

import java.util.List;

import nz.co.garlerex.android.framework.service.KeyValuePair;

/**
 * The outcome of paying with an external wallet: a page to send the customer to, or whether the
 * payment was taken and the order completed.
 */
public class ExternalWalletPaymentResponse extends Response {
    public List<KeyValuePair> TransientData;
    public String PaymentRedirectUrl;
    public boolean IsPaymentCompleted;
    public boolean IsOrderCompleted;
}
