/*
 * Sends a tip as a required whole number of cents.
 */
package nz.co.garlerex.android.framework.service.requests

data class SetTipRequest(
    val amountInCents: Long
)
