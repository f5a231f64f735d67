/*
 * Both aliases name PaymentResponse and can be used interchangeably.
 */
package unnamed

/** The answer to starting an external payment, under the names the ticketing API gives it. */
typealias StartExternalPaymentResponse = PaymentResponse
typealias StartExternalPaymentResult = PaymentResponse
