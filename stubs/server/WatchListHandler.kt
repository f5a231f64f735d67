package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The loyalty watch list, under <host>/WSVistaWebClient/loyalty/watchlist (WatchListApiImpl): the
 * films of the member whose loyalty session token the loyaltySessionToken header carries (the
 * token of a login), kept per member id in the data's "watchLists".
 */
class WatchListHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/loyalty/watchlist") {

    init {
        route("GET", "/WSVistaWebClient/loyalty/watchlist") { request ->
            val list = watchList(request) ?: return@route unknownToken()
            Reply.ok(JsonObject().apply {
                add("watchlist", JsonArray().apply { list.forEach { add(JsonObject().apply { addProperty("filmId", it.asString) }) } })
            })
        }
        route("POST", "/WSVistaWebClient/loyalty/watchlist") { request ->
            val list = watchList(request) ?: return@route unknownToken()
            val filmId = request.json()["filmId"]?.takeIf { !it.isJsonNull }?.asString
            when {
                filmId == null || Catalogue.film(data, filmId) == null -> Reply.badRequest("No such film: $filmId")
                list.any { it.asString == filmId } -> Reply.ok(JsonObject())
                else -> {
                    list.add(filmId)
                    Reply.ok(JsonObject())
                }
            }
        }
        route("DELETE", "/WSVistaWebClient/loyalty/watchlist/([^/]+)") { request ->
            val list = watchList(request) ?: return@route unknownToken()
            val film = list.firstOrNull { it.asString == request.groups[0] } ?: return@route Reply.notFound("Not on the watch list: ${request.groups[0]}")
            list.remove(film)
            Reply.ok(JsonObject())
        }
    }

    /** The watch list of the token's member (made empty at its first call), or null for an unknown token. */
    private fun watchList(request: Request): JsonArray? {
        val token = request.headers.getFirst("loyaltySessionToken") ?: return null
        val memberId = LoyaltyV2Handler.memberOfToken(data, token)?.get("MemberId")?.asString ?: return null
        if (!data.has("watchLists")) data.add("watchLists", JsonObject())
        val lists = data.getAsJsonObject("watchLists")
        if (!lists.has(memberId)) lists.add(memberId, JsonArray())
        return lists.getAsJsonArray(memberId)
    }

    private fun unknownToken() = Reply.unauthorized("Unknown loyalty session token")
}
