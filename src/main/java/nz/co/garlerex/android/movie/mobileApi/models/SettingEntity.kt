/*
 * One name-value setting, both nullable, mapped by Gson from the keys name and value.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class SettingEntity(
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("value") val value: String?)
