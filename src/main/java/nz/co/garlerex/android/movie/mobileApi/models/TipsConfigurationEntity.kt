/*
 * Pairs an optional cinema id with tip values, which Gson reads from the matching JSON keys.
 */
package nz.co.garlerex.android.movie.mobileApi.models

import com.google.gson.annotations.SerializedName

data class TipsConfigurationEntity(

    @SerializedName("cinemaId")
    val cinemaId: String?,

    @SerializedName("tipValues")
    val tipValues: List<TipValueEntity>
)
