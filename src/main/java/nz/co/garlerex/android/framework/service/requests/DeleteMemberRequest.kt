/*
 * Under Gson these fields map to the capitalised keys MemberId and CustomerLanguageTag, and the
 * language tag may be null.
 */
package nz.co.garlerex.android.framework.service.requests

import com.google.gson.annotations.SerializedName

data class DeleteMemberRequest(
    @SerializedName("MemberId")
        val memberId: String,
    @SerializedName("CustomerLanguageTag")
        val customerLanguageTag: String?
)
