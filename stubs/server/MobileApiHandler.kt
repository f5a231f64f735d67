/*
 * Answers the mobile routes from the shared JSON data, reading through Catalogue, Orders, Bookings
 * and FoodAndDrink, and passes loyalty logins to LoyaltyV2Handler.authenticate. territoryCinemas
 * turns the region-code header into the cinema ids that sessions and recommendedFilms keep.
 * sessions compares business days in the system zone shifted back by the offset hours, so with
 * offset 3 a 01:30 showtime counts for the day before. In-app messages have their
 * effectiveFromDays and effectiveToDays turned into midnight dates from today before they are
 * checked against now. Feedback is refused with 503 while the data's feedback entry is not
 * available. Help needs the GetHelp feature offered at the cinema, a topic, a seat and, if one is
 * named, a session of that cinema. The booking routes look only among the bookings of the given
 * user session and answer 404 when none matches the path, and a refund that Bookings.refund
 * refuses answers 409 with its reason.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The mobile API, under <host>/mobile/api/v1 (MobileApiImpl, NewMobileApiImpl).
 */
class MobileApiHandler(server: CinemaServer) : ApiHandler(server, "/mobile/api/v1") {

    init {
        route("GET", "/mobile/api/v1/app-launch-data") { Reply.ok(appLaunchData()) }
        route("GET", "/mobile/api/v1/features") { Reply.ok(features()) }
        route("GET", "/mobile/api/v1/cinemas") { request -> Reply.ok(Catalogue.array(cinemas(request.param("zoneId")))) }
        route("GET", "/mobile/api/v1/films") { request -> Reply.ok(Catalogue.array(films(request.params("cinemaId")))) }
        route("GET", "/mobile/api/v1/sessions") { request -> Reply.ok(Catalogue.array(sessions(request))) }
        route("GET", "/mobile/api/v1/sessions/dates") { request ->
            Reply.ok(JsonArray().apply {
                sessions(request).map { Catalogue.showtime(it).toLocalDate() }.distinct()
                        .forEach { add(Catalogue.iso(it.atStartOfDay(ZoneId.systemDefault()))) }
            })
        }
        route("GET", "/mobile/api/v1/recommendations/films") { request -> Reply.ok(recommendedFilms(request)) }
        route("GET", "/mobile/api/v1/recommendations/cinemas") { request ->
            Reply.ok(JsonObject().apply {
                add("cinemas", Catalogue.array(territoryCinemas(request).map { id -> JsonObject().apply { addProperty("id", id) } }))
            })
        }
        route("GET", "/mobile/api/v1/cinemas/([^/]+)/sessions/([^/]+)/tickets") { request ->
            val (cinemaId, sessionId) = request.groups
            val session = Orders.session(data, cinemaId, sessionId) ?: return@route Reply.ok(JsonObject().apply {
                addProperty("responseCode", 50)
                addProperty("errorDescription", "No session $sessionId at cinema $cinemaId")
            })
            Reply.ok(JsonObject().apply {
                addProperty("responseCode", 0)
                add("tickets", Catalogue.array(Orders.ticketEntities(data, session, connect = false)))
            })
        }
        route("GET", "/mobile/api/v1/messages") { request -> Reply.ok(Catalogue.array(inAppMessages(request.param("appVersion")))) }
        route("GET", "/mobile/api/v1/feedback") { feedbackAvailability() }
        route("POST", "/mobile/api/v1/loyalty/authenticate") { request -> LoyaltyV2Handler.authenticate(server, request) }
        // food and drink (FoodAndDrink)
        route("GET", "/mobile/api/v1/concessions/grouped-by-tabs") { request -> Reply.ok(FoodAndDrink.tabs(data, request.param("cinemaId").orEmpty())) }
        route("GET", "/mobile/api/v1/recommendations/concessions") { request -> Reply.ok(FoodAndDrink.recommendations(data, request)) }
        // Bookings (Bookings.kt): those of the user session, one of them, its refund, and the bookings of an invitation's tag
        route("GET", "/mobile/api/v1/bookings") { request ->
            Reply.ok(Bookings.entities(data, Bookings.ofUserSession(data, request.param("userSessionId"))))
        }
        route("GET", "/mobile/api/v1/bookings/([^/]+)") { request ->
            val booking = Bookings.ofUserSession(data, request.param("userSessionId"))
                    .firstOrNull { it["bookingId"].asString == request.groups[0] && it["cinemaId"].asString == request.param("CinemaId") }
                    ?: return@route Reply.notFound("No booking ${request.groups[0]}")
            Reply.ok(Bookings.entity(data, booking))
        }
        route("POST", "/mobile/api/v1/cinemas/([^/]+)/bookings/([^/]+)/refund") { request ->
            val (cinemaId, bookingId) = request.groups
            val booking = Bookings.ofUserSession(data, request.json()["userSessionId"]?.asString)
                    .firstOrNull { it["bookingId"].asString == bookingId && it["cinemaId"].asString == cinemaId }
                    ?: return@route Reply.notFound("No booking $bookingId")
            Bookings.refund(data, booking)?.let { return@route errors(it) }
            Reply.ok(Bookings.entities(data, listOf(booking) + Bookings.all(data).filter { it["linkedBookingId"]?.takeIf { id -> !id.isJsonNull }?.asString == bookingId }))
        }
        route("GET", "/mobile/api/v1/tag-bookings/([^/]+)") { request ->
            val infos = Bookings.tagInfos(data, request.groups[0])
            if (infos.size() == 0) Reply.notFound("No booking has the tag ${request.groups[0]}") else Reply.ok(infos)
        }
    }

    /**
     * A request that the booking's state refuses (409), as the app reads it (ErrorResponse): its
     * reason as the one error's description.
     */
    private fun errors(description: String) = Reply(409, Reply.GSON.toJson(JsonObject().apply {
        addProperty("errorCode", "Conflict")
        add("errors", JsonArray().apply { add(JsonObject().apply { addProperty("description", description) }) })
    }))

    // Feedback and help (FeedbackServiceImpl, GetHelpServiceImpl). The data's "feedback" says
    // whether the feedback service is open and keeps the feedback sent to it; "helpRequests" keeps
    // the help asked for at a cinema where the feature Connect.Mobile.GetHelp is offered.
    init {
        route("POST", "/mobile/api/v1/feedback") { request -> sendFeedback(request.json()) }
        route("POST", "/mobile/api/v1/cinemas/([^/]+)/help") { request -> getHelp(request.groups[0], request.json()) }
    }

    /**
     * The cinemas of the zone asked for, those the data gives no zone being in every zone; a cinema
     * has concessions where the data's concession items are sold.
     */
    private fun cinemas(zoneId: String?): List<JsonObject> =
            Catalogue.cinemas(data).filter { zoneId == null || it["zoneId"] == null || it["zoneId"].asString == zoneId }.map { cinema ->
                cinema.deepCopy().apply {
                    addProperty("hasConcessions", Catalogue.list(data, "concessionItems").any { item ->
                        item.getAsJsonArray("cinemaIds")?.any { it.asString == cinema["id"].asString } == true
                    })
                }
            }

    /** The films shown at any of the cinemas asked for, or all films when none are asked for. */
    private fun films(cinemaIds: List<String>): List<JsonObject> = Catalogue.films(data).filter { film ->
        cinemaIds.isEmpty() || Catalogue.strings(film, "cinemaIds").any { it in cinemaIds }
    }

    /**
     * The sessions of the film and cinemas asked for on the business days from start to end, both
     * days included (the app asks for one day with start == end): a session's business day is the
     * day of its showtime less offset hours, the hour at which the cinemas' day starts. Sessions
     * that have started are left out unless includeStartedSessions is true; with a
     * Connect-Region-Code header, only those of the territory's cinemas.
     */
    private fun sessions(request: Request): List<JsonObject> {
        val filmId = request.param("filmId")
        val cinemaIds = request.params("cinemaId")
        val territoryCinemaIds = territoryCinemas(request)
        val offset = request.param("offset")?.toLongOrNull() ?: 0
        fun businessDay(time: ZonedDateTime) = time.withZoneSameInstant(ZoneId.systemDefault()).minusHours(offset).toLocalDate()
        val start = request.param("start")?.let { businessDay(ZonedDateTime.parse(it)) }
        val end = request.param("end")?.let { businessDay(ZonedDateTime.parse(it)) }
        val includeStarted = request.param("includeStartedSessions")?.toBoolean() ?: false
        val now = ZonedDateTime.now()
        return Catalogue.sessions(data).filter { session ->
            val showtime = Catalogue.showtime(session)
            (filmId == null || session["filmId"].asString == filmId) &&
                    (cinemaIds.isEmpty() || session["cinemaId"].asString in cinemaIds) &&
                    session["cinemaId"].asString in territoryCinemaIds &&
                    (start == null || !businessDay(showtime).isBefore(start)) &&
                    (end == null || !businessDay(showtime).isAfter(end)) &&
                    (includeStarted || showtime.isAfter(now))
        }
    }

    /** The ids of the cinemas in the territory of the Connect-Region-Code header, or of all. */
    private fun territoryCinemas(request: Request): List<String> {
        val territory = request.headers.getFirst("Connect-Region-Code")
        return Catalogue.cinemas(data).filter { cinema ->
            territory == null || data.getAsJsonArray("territories").map { it.asJsonObject }
                    .any { it["code"].asString == territory && it["id"].asString == cinema["territoryId"].asString }
        }.map { it["id"].asString }
    }

    /** The data's recommended films that are shown in the territory of the Connect-Region-Code header. */
    private fun recommendedFilms(request: Request): JsonObject {
        val cinemaIds = territoryCinemas(request)
        val films = Catalogue.strings(data, "recommendedFilms").filter { id ->
            Catalogue.film(data, id)?.let { film -> Catalogue.strings(film, "cinemaIds").any { it in cinemaIds } } ?: false
        }
        return JsonObject().apply { add("films", JsonArray().apply { films.forEach { add(JsonObject().apply { addProperty("id", it) }) } }) }
    }

    private fun appLaunchData() = JsonObject().apply {
        add("regions", data["territories"].deepCopy())
        add("settings", data["settings"].deepCopy())
        add("siteGroups", data["siteGroups"].deepCopy())
        add("cinemas", Catalogue.array(cinemas(null)))
        add("loyaltySettings", data["loyaltySettings"].deepCopy())
        add("customerRatingTypes", data["customerRatingTypes"].deepCopy())
        add("tipsConfigurations", data["tipsConfigurations"].deepCopy())
    }

    /** Every feature the data names, available at the cinemas it lists or at all of them. */
    private fun features() = JsonObject().apply {
        addProperty("connectVersion", "1.0")
        addProperty("connectDisplayVersion", "1.0")
        add("features", data.getAsJsonArray("features")?.deepCopy() ?: JsonArray())
    }

    // In-app messages (GetInAppMessagesRequest, InAppMessageEntity)

    /**
     * The data's in-app messages for the app version asked for (a message with no version is for
     * every version) that are in effect now; the data dates them in days from today
     * (effectiveFromDays, effectiveToDays, either absent for no limit).
     */
    private fun inAppMessages(appVersion: String?): List<JsonObject> {
        val now = ZonedDateTime.now()
        return Catalogue.list(data, "inAppMessages").map { message ->
            message.deepCopy().apply {
                listOf("effectiveFrom", "effectiveTo").forEach { name ->
                    val days = remove(name + "Days")
                    add(name, if (days == null) JsonNull.INSTANCE
                    else Catalogue.primitive(Catalogue.iso(Catalogue.at(Catalogue.today().plusDays(days.asLong), "00:00"))))
                }
            }
        }.filter { message ->
            val version = message["version"]?.takeIf { !it.isJsonNull }?.asString
            val from = message["effectiveFrom"].takeIf { !it.isJsonNull }?.let { ZonedDateTime.parse(it.asString) }
            val to = message["effectiveTo"].takeIf { !it.isJsonNull }?.let { ZonedDateTime.parse(it.asString) }
            (version.isNullOrEmpty() || version == appVersion) &&
                    (from == null || !from.isAfter(now)) && (to == null || to.isAfter(now))
        }
    }

    // Feedback and help (SendFeedbackRequest, GetHelpRequest)

    /** The feedback service answers while the data has it open. */
    private fun feedbackAvailability(): Reply =
            if (data.getAsJsonObject("feedback")?.get("available")?.asBoolean == true) Reply.empty()
            else Reply(503, Reply.GSON.toJson(JsonObject().apply { addProperty("message", "Feedback is not taken now") }))

    /**
     * Keeps the feedback (SendFeedbackRequest) with its reply address, message, the cinema its
     * properties name and the member of its user session (the data's "memberSessions"); one
     * without a message or a reply address, or sent while the service is closed, is refused.
     */
    private fun sendFeedback(request: JsonObject): Reply {
        fun field(name: String) = request[name]?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
        feedbackAvailability().takeIf { it.status != 200 }?.let { return it }
        val message = field("message") ?: return Reply.badRequest("A message is required")
        val replyTo = field("replyToAddress") ?: return Reply.badRequest("A reply address is required")
        val properties = request.getAsJsonObject("properties")
        val cinemaId = properties?.get("Cinema Id")?.asString
        if (cinemaId != null && Catalogue.cinemas(data).none { it["id"].asString == cinemaId }) {
            return Reply.badRequest("No cinema $cinemaId")
        }
        data.getAsJsonObject("feedback").getAsJsonArray("messages").add(JsonObject().apply {
            addProperty("replyToAddress", replyTo)
            addProperty("message", message)
            addProperty("cinemaId", cinemaId)
            addProperty("memberId", field("userSessionId")?.let { data.getAsJsonObject("memberSessions")?.get(it)?.asString })
        })
        return Reply.empty()
    }

    /**
     * Keeps a help request (GetHelpRequest) for the cinema of the path, refused where the data's
     * feature Connect.Mobile.GetHelp is not offered; the topic and the seat are required, and a
     * session it names is one of that cinema.
     */
    private fun getHelp(cinemaId: String, request: JsonObject): Reply {
        if (Catalogue.cinemas(data).none { it["id"].asString == cinemaId }) return Reply.notFound("No cinema $cinemaId")
        val feature = data.getAsJsonArray("features").map { it.asJsonObject }.firstOrNull { it["name"].asString == "Connect.Mobile.GetHelp" }
        val offered = feature != null && (feature["availabilityVariesByCinema"]?.asBoolean != true ||
                feature["perCinemaAvailabilityCinemaIds"]?.takeIf { it.isJsonArray }?.asJsonArray?.any { it.asString == cinemaId } == true)
        if (!offered) return Reply(403, Reply.GSON.toJson(JsonObject().apply { addProperty("message", "Help is not offered at cinema $cinemaId") }))
        if (request["alertCode"]?.takeIf { !it.isJsonNull } == null || request["seat"]?.takeIf { it.isJsonObject } == null) {
            return Reply.badRequest("A topic and a seat are required")
        }
        val sessionId = request["sessionId"]?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
        if (sessionId != null && Catalogue.sessions(data).none { it["id"].asString == sessionId && it["cinemaId"].asString == cinemaId }) {
            return Reply.badRequest("No session $sessionId at cinema $cinemaId")
        }
        data.getAsJsonArray("helpRequests").add(request.deepCopy().apply { addProperty("cinemaId", cinemaId) })
        return Reply.empty()
    }
}
