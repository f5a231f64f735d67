package nz.co.garlerex.android.framework.webpaymentmodule.requests;

/**
 * The pending request of an external (web) payment, kept while the customer is away paying.
 */
public class FunctionConsumer {
}
