/*
 * Lists the kinds of item modification, each with an integer code.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

enum class ModificationType(val value: Int) {
    /**
     * Gson writes and reads this constant as "0", matching value.
     */
    @SerializedName("0")
    REMOVE(0),
    @SerializedName("1")
    SIDE(1)
}
