/*
 * Gson-mapped availability of one discount code, with a numeric unavailable reason.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class DiscountAvailabilityItem(
        @SerializedName("Code")
        val code: String,
        @SerializedName("IsAvailable")
        val isAvailable: Boolean,
        val HOPK: String,
        @SerializedName("UnavailableReason")
        val unavailableReason: Int)
