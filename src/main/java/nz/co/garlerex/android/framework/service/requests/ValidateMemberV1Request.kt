/*
 * Carries member validation inputs for Gson, whose @SerializedName keys repeat the capitalised
 * property names, so the JSON keys stay fixed even if a property is renamed. All the identifier
 * and credential fields are nullable, leaving the caller to choose which ones to fill in.
 */
package nz.co.garlerex.android.framework.service.requests

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to false and OptionalClientName defaults to "Android", so a caller may omit
 * these three but must pass every nullable field, even as null.
 */
data class ValidateMemberV1Request(
        @SerializedName("OptionalClientClass")
        val OptionalClientClass: String?,
        @SerializedName("OptionalClientId")
        val OptionalClientId: String?,
        @SerializedName("UserSessionId")
        val UserSessionId: String?,
        @SerializedName("MemberPassword")
        val MemberPassword: String?,
        @SerializedName("MemberLogin")
        val MemberLogin: String?,
        @SerializedName("ReturnMember")
        val ReturnMember: Boolean = false,
        @SerializedName("MemberId")
        val MemberId: String?,
        @SerializedName("MemberCardNumber")
        val MemberCardNumber: String?,
        @SerializedName("MemberEmail")
        val MemberEmail: String?,
        @SerializedName("ClubId")
        val ClubId: String?,
        @SerializedName("IncludeAdvanceBooking")
        val IncludeAdvanceBooking: Boolean = false,
        @SerializedName("OptionalClientName")
        val OptionalClientName: String = "Android"
)
