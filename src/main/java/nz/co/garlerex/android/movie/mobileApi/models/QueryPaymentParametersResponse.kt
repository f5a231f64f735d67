/*
 * Holds the payment limits for a query: nullable approved, minimum and maximum amounts and a
 * dollars-per-point ratio.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class QueryPaymentParametersResponse(val approvedAmount: Int?,
                                          val minAmount: Int?,
                                          val maxAmount: Int?,
                                          val dollarsPerPointRatio: Double?)
