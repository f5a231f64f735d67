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

    private fun value(items: List<JsonObject>) = Reply.ok(JsonObject().apply { add("value", Catalogue.array(items)) })
}
