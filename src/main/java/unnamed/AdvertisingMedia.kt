package unnamed

import com.google.gson.annotations.SerializedName

/**
 * An advert of an advertising profile: its id and the URL of its image.
 */
class AdvertisingMedia(
    @SerializedName("ID")
    val id: String? = null,

    @SerializedName("Url")
    val url: String? = null
)
