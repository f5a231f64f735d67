/*
 * Turns a confirm-order error response into a PaymentException, or null when there is nothing to
 * report. The result code picks the case. Post-charge commit errors go to a helper that sorts
 * every payment into failed and processed lists and builds a multi-section message from localized
 * strings.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment

import com.google.inject.Inject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.payments.errors.PaymentException
import nz.co.garlerex.android.movie.mobileApi.models.ConfirmOrderErrorResponse
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

class PaymentErrorParserImpl @Inject constructor(private val stringResources: StringResources) : PaymentErrorParser {

    /**
     * Branches are tested in order, so OK returns null even with an extended code, and the
     * extended-code branch only sees results not matched above.
     */
    override fun checkPaymentResponseForErrors(response: ConfirmOrderErrorResponse): PaymentException? {
        return when {

            response.result == ResultCode.OK -> {
                null
            }

            response.result == ResultCode.PaymentDeclined -> {
                // Only the first payment entry supplies details; a null or empty collection falls
                // back to the response-level description and no payment error code.
                val paymentInfo = response.paymentInfoCollection?.firstOrNull()
                if (paymentInfo != null) {
                    PaymentException.paymentDeclined(
                        resultCode = response.result,
                        paymentErrorCode = paymentInfo.paymentErrorCode,
                        message = paymentInfo.paymentErrorDescription?.trim().orEmpty()
                    )
                } else {
                    //Return the base level errors
                    PaymentException.paymentDeclined(
                        resultCode = response.result,
                        paymentErrorCode = null,
                        message = response.errorDescription ?: ""
                    )
                }
            }

            response.result == ResultCode.PostChargeCommitError -> {
                getPostChargeCommitError(response)
            }

            // Any remaining result, such as UnexpectedError, becomes an exception only when an
            // extended code exists; otherwise the response yields null.
            response.extendedResultCode != null -> {
                PaymentException.unexpectedError(
                    resultCode = response.result,
                    extendedResultCode = response.extendedResultCode!!,
                    message = response.errorDescription
                )
            }


            else -> null
        }
    }

    /**
     * Sections are joined by a blank line: failed payments, processed payments, the contact-cinema
     * text, then the transaction number if present. Example: a declined CREDIT payment with code
     * 51 and description "Insufficient funds" plus a processed LOYALTY payment gives the failed
     * heading with "<credit heading>: Error code: 51 - Insufficient funds", then the processed
     * heading with the loyalty heading, then the standard text.
     */
    private fun getPostChargeCommitError(response: ConfirmOrderErrorResponse): PaymentException {
        // Names of payments with status P, in response order.
        val processedPaymentList = mutableListOf<String>()
        // Name and error-text pairs for payments with status D.
        val failedPaymentList = mutableListOf<Pair<String, String>>()

        // A null or unrecognised tender category gives an empty name; a null collection leaves
        // only the standard text and transaction number.
        response.paymentInfoCollection?.forEach { paymentInfo ->
            val name = when (paymentInfo.paymentTenderCategory ?: "") {
                "LOYALTY" -> stringResources.getString(R.string.loyalty_point_payment_heading)
                "CREDIT" -> stringResources.getString(R.string.credit_card_payment_heading)
                "SVS" -> {
                    // Gift cards show the last four digits of the card number when available
                    val svsCardNumber = paymentInfo.cardNumber
                    // The length check keeps substring in range; a card ending 9876 shows as the
                    // gift-card label followed by (••••9876).
                    if (svsCardNumber != null && svsCardNumber.length >= 4) {
                        val svsName = stringResources.getString(R.string.payment_gift_card_entered_display)
                        val last4Digits = svsCardNumber.substring(svsCardNumber.length - 4)
                        "$svsName (••••$last4Digits)"
                    } else {
                        stringResources.getString(R.string.payment_gift_card_entered_display)
                    }
                }
                else -> ""
            }

            // A null status becomes empty and, like any status other than P or D, is ignored.
            val status = paymentInfo.paymentStatus ?: ""

            when(status) {
                "P" -> {
                    processedPaymentList.add(name)
                }

                "D" -> {
                    val errorCode = paymentInfo.paymentErrorCode

                    val error = StringBuilder()

                    // The trimmed description follows a dash only when it is not blank; otherwise
                    // the text stops after the code.
                    error.append("Error code: ").append(errorCode)

                    val msg = paymentInfo.paymentErrorDescription?.trim().orEmpty()
                    if (msg.isNotBlank()) {
                        error.append(" - ").append(msg)
                    }

                    failedPaymentList.add(Pair(first = name, second = error.toString()))
                }

                else -> {
                    //Do nothing
                }
            }
        }

        //Failed payments
        val sections = mutableListOf<String>()

        if (failedPaymentList.isNotEmpty()) {
            val innerSection = mutableListOf<String>()

            // The heading takes the plural form for the failed count, so two declined payments use
            // the form for 2.
            innerSection.add(stringResources.getPluralString(R.plurals.payment_declined_failed_payment, failedPaymentList.size))

            failedPaymentList.forEach { failedPayment ->
                innerSection.add(failedPayment.first + ": " + failedPayment.second)
            }

            sections.add(innerSection.joinToString("\n"))
        }

        //Processed payments
        if (processedPaymentList.isNotEmpty()) {
            val innerSection = mutableListOf<String>()

            innerSection.add(stringResources.getString(R.string.payment_declined_processed_payments))

            processedPaymentList.forEach { paymentName ->
                innerSection.add(paymentName)
            }

            sections.add(innerSection.joinToString("\n"))
        }

        //Standard message
        sections.add(stringResources.getString(R.string.payment_declined_contact_cinema))

        //Info
        if (response.vistaTransNumber != null) {
            // Added only when the response carries a transaction number.
            sections.add("Transaction Number: ${response.vistaTransNumber}")
        }

        return PaymentException.postChargeError(resultCode = response.result,
            message = sections.joinToString("\n\n")
        )
    }

    override fun checkStartExternalPaymentResponseForErrors(): PaymentException {
        TODO("not implemented")
    }
}
