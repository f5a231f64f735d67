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
    }

    private fun value(items: List<JsonObject>) = Reply.ok(JsonObject().apply { add("value", Catalogue.array(items)) })
}
