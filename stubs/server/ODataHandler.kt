/*
 * Answers GET requests on OData entity sets by reading lists from the shared data object and
 * wrapping them as {"value": [...]} through value(). Attributes keep those whose SalesChannels
 * contain the channel in a substringof $filter. Advertising profiles and media pass through
 * matches(), which splits the filter on "or", then on "and", and compares each eq or ne term as a
 * string. The comparison ignores case unless the literal is quoted. Profiles are also limited to
 * the Connect-Region-Code territory, and the copies returned drop territoryCodes.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The OData service at the settings' OData address, <host>/WebClient/OData.svc (ODataApiImpl,
 * SettingsApiImpl): each entity set answers {"value": [...]}.
 */
class ODataHandler(server: CinemaServer) : ApiHandler(server, "/WebClient/OData.svc") {

    init {
        route("GET", "/WebClient/OData.svc/Attributes") { request ->
            // $filter=substringof('CELL',SalesChannels): the attributes offered on that channel
            val channel = Regex("substringof\\('([^']*)'").find(request.param("\$filter").orEmpty())?.groupValues?.get(1)
            value(Catalogue.list(data, "attributes").filter { channel == null || it["SalesChannels"].asString.contains(channel) })
        }
        route("GET", "/WebClient/OData.svc/CustomerRatingTypes") {
            // the data's customer rating types (those the launch data gives too), as CustomerRatingTypeModel
            value(Catalogue.list(data, "customerRatingTypes").mapIndexed { index, type ->
                JsonObject().apply {
                    addProperty("ID", (index + 1).toString())
                    addProperty("RatingType", type["ratingType"].asString)
                    addProperty("IsActive", type["isActive"].asBoolean)
                    addProperty("AllowScoreRating", type["allowScoreRating"].asBoolean)
                    addProperty("AllowComment", type["allowComment"].asBoolean)
                }
            })
        }
        route("GET", "/WebClient/OData.svc/SiteGroups") {
            value(Catalogue.list(data, "siteGroups").map { group ->
                JsonObject().apply {
                    addProperty("ID", group["id"].asString)
                    addProperty("Name", group["name"].asString)
                    add("Cinemas", JsonArray().apply {
                        Catalogue.strings(group, "cinemaIds").forEach { add(JsonObject().apply { addProperty("ID", it) }) }
                    })
                }
            })
        }
        // Loyalty: the settings, the member form's field settings, the clubs and the cinemas a member may prefer
        route("GET", "/WebClient/OData.svc/GetLoyaltySettings") {
            Reply.ok(JsonObject().apply {
                addProperty("DisplayAverageCustomerRatings", data.getAsJsonObject("loyaltySettings")["displayAverageCustomerRatings"].asBoolean)
            })
        }
        route("GET", "/WebClient/OData.svc/GetMemberFieldSettings") { request ->
            // posType='X': the settings of that point of sale, else the default ones
            val posType = request.param("posType")?.trim('\'').orEmpty()
            val settings = data.getAsJsonObject("loyaltyMemberFieldSettings")
            Reply.ok((settings.getAsJsonObject(posType) ?: settings.getAsJsonObject("default")).deepCopy())
        }
        route("GET", "/WebClient/OData.svc/Clubs") { value(Catalogue.list(data, "loyaltyClubs")) }
        route("GET", "/WebClient/OData.svc/LoyaltyCinemas") {
            value(Catalogue.cinemas(data).map { cinema ->
                JsonObject().apply {
                    addProperty("ID", cinema["id"].asString)
                    addProperty("Name", cinema["name"].asString)
                }
            })
        }
    }

    // Advertising (ODataApiImpl.getAdvertisingProfiles, getAdvertisingMedia): the data's
    // "advertisingProfiles" and "advertisingMedia" under their OData names; an advert's image is
    // the CDN's AdvertisingProfileItem of its ID.
    init {
        route("GET", "/WebClient/OData.svc/AdvertisingProfiles") { request ->
            // the profiles of the Connect-Region-Code header's territory; one that names none is in all
            val territory = request.headers.getFirst("Connect-Region-Code")
            value(Catalogue.list(data, "advertisingProfiles").filter { profile ->
                matches(profile, request.param("\$filter")) &&
                        (territory == null || profile["territoryCodes"] == null || territory in Catalogue.strings(profile, "territoryCodes"))
            }.map { profile -> profile.deepCopy().apply { remove("territoryCodes") } })
        }
        route("GET", "/WebClient/OData.svc/AdvertisingMediaSets") { request ->
            value(Catalogue.list(data, "advertisingMedia").filter { matches(it, request.param("\$filter")) })
        }
    }

    /**
     * Whether the entity passes an OData filter of comparisons joined by "or" (and, within them,
     * "and"): `Name eq 'text'`, `Name eq true`, `Name ne 5`. No filter passes every entity.
     */
    private fun matches(entity: JsonObject, filter: String?): Boolean {
        if (filter.isNullOrBlank()) return true
        return filter.split(Regex("\\s+or\\s+")).any { alternative ->
            alternative.split(Regex("\\s+and\\s+")).all { comparison ->
                val (name, op, literal) = Regex("^\\(?\\s*(\\w+)\\s+(eq|ne)\\s+(.+?)\\s*\\)?$").find(comparison.trim())?.destructured
                        ?: throw IllegalArgumentException("unsupported filter: $comparison")
                val actual = entity[name]?.takeIf { !it.isJsonNull }?.asString
                val expected = literal.removeSurrounding("'").takeIf { literal != "null" }
                (actual.equals(expected, ignoreCase = !literal.startsWith("'"))) == (op == "eq")
            }
        }
    }

    private fun value(items: List<JsonObject>) = Reply.ok(JsonObject().apply { add("value", Catalogue.array(items)) })
}
