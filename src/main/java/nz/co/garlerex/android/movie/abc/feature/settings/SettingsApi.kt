/*
 * Source of the raw settings JSON, delivered as a Single.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.JsonObject
import io.reactivex.Single

interface SettingsApi {

    fun getSettings(): Single<JsonObject>
}
