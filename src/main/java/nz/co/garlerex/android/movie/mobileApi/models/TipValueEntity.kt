/*
 * One tip option: an integer value and whether it is the default choice, both read by Gson.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class TipValueEntity(@field:SerializedName("value")
                          val value: Int,

                          @field:SerializedName("isDefault")
                          val isDefault: Boolean)
