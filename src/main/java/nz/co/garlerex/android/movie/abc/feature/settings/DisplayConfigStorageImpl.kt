/*
 * Builds the display profile from a JSON raw resource bundled with the app. Reading is deferred
 * until subscription, and the text is parsed into a JSON tree. Gson then maps the tree onto
 * DisplayJsonEntity, using a custom option deserializer, before it becomes a
 * LoyaltyDetailsProfile.
 */
package nz.co.garlerex.android.movie.abc.feature.settings

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.inject.Inject
import java.io.StringWriter
import java.util.concurrent.Callable
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsOption
import nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails.LoyaltyDetailsProfile
import nz.co.garlerex.android.movie.abc.utils.Optional
import nz.co.garlerex.android.movie.abc.utils.asOptional
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.Single
import org.apache.commons.io.IOUtils
import unnamed.StringChecks

class DisplayConfigStorageImpl @Inject constructor(private val contextProvider: IContextProvider) : DisplayConfigStorage {

    // The raw resource is read anew on every subscription.
    override val display: Single<Optional<LoyaltyDetailsProfile>>
        get() = SingleDefer<Optional<LoyaltyDetailsProfile>>(Callable {
            // Calling loadDisplay inside the deferred callable turns any read or parse exception
            // into an error of the Single, rather than a throw when the property is accessed.
            Single.just(loadDisplay())
        })

    private fun loadDisplay(): Optional<LoyaltyDetailsProfile> {
        val resources = contextProvider.applicationContext.resources
        val writer = StringWriter()
        IOUtils.copy(resources.openRawResource(R.raw.display_config), writer)
        val fileContent = writer.toString()
        // An empty resource yields None without any parsing.
        return if (StringChecks.isEmpty(fileContent)) {
            Optional.None
        } else {
            // Gson throws here if the top-level JSON value is not an object.
            val jsonTree = JsonParser().parse(fileContent).asJsonObject

            mapToProfile(jsonTree).asOptional()
        }
    }

    private fun mapToProfile(jObject: JsonObject): LoyaltyDetailsProfile? {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(LoyaltyDetailsOption::class.java, LoyaltyDetailsOptionDeserializer())
        val json = gsonBuilder.create().fromJson<DisplayJsonEntity>(jObject, DisplayJsonEntity::class.java)
        return json.myProfile?.let {
            // A missing myProfile gives null from let. A missing options list returns null from
            // the whole function. A missing highlight flag defaults to false.
            LoyaltyDetailsProfile(it.highlightedOption ?: false, it.options ?: return null)
        }
    }
}
