/*
 * Enum whose constants Gson maps to and from the given serialized names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

enum class MobileWalletProvider() {
    @SerializedName("") None(),
    @SerializedName("Apple") Apple(),
    @SerializedName("Google") Google()
}
