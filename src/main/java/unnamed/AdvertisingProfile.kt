package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A set of adverts shown in the app.
 */
class AdvertisingProfile(
    @SerializedName("ID")
    val id: String? = null
)
