/*
 * Describes a region that Gson fills from JSON under the explicit names, with optional per-region
 * setting overrides given as name-value pairs.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so any JSON key may be missing; settingOverrides is null when a
 * Kotlin caller leaves it out.
 */
data class RegionEntity(@field:SerializedName(value = "id") var id: String?,
                        @field:SerializedName(value = "code") var code: String?,
                        @field:SerializedName(value = "filmTerritoryCode") var filmTerritoryCode: String?,
                        @field:SerializedName(value = "displayName") var displayName: String?,
                        @field:SerializedName(value = "settingOverrides") var settingOverrides: Array<SettingEntity>? = null)
