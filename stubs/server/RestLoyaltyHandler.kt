package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * WSVistaWebClient's RESTLoyalty.svc (LoyaltyV1ApiImpl): members by their user session. A member
 * is kept in the data's "members" (with its password, balances and club); "memberSessions" maps
 * each user session id to its member, "memberItems" and "memberMessages" hold each member's
 * rewards and messages by member id. A member's own changes (details, password, answers to
 * messages) are kept there; deleting a membership needs the loyalty token of its login.
 */
class RestLoyaltyHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/RESTLoyalty.svc") {

    init {
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/create") { request -> Reply.ok(create(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/validate") { request -> Reply.ok(validate(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/items") { request -> Reply.ok(items(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/messages") { request ->
            val member = memberOfSession(request.json()["UserSessionId"]?.takeIf { !it.isJsonNull }?.asString)
                    ?: return@route Reply.ok(result(RESULT_NO_LOYALTY_MEMBER))
            Reply.ok(result(RESULT_OK).apply { add("MessageList", messages(member)) })
        }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member") { request ->
            val member = memberOfSession(request.json()["UserSessionId"]?.takeIf { !it.isJsonNull }?.asString)
            Reply.ok(JsonObject().apply {
                addProperty("Result", if (member == null) RESULT_NO_LOYALTY_MEMBER else RESULT_OK)
                add("LoyaltyMember", member?.deepCopy()?.apply { remove("Password") })
            })
        }
        // The member's own changes: details and password, membership, messages and activity
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/update") { request -> Reply.ok(update(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/delete") { request ->
            val member = LoyaltyV2Handler.memberOfToken(data, request.headers.getFirst("loyaltySessionToken"))
                    ?: return@route Reply.unauthorized("The loyalty token is not valid")
            if (member["MemberId"].asString != request.json()["MemberId"]?.asString) return@route Reply.ok(result(RESULT_MEMBER_NOT_FOUND))
            data.getAsJsonArray("members").remove(member)
            sessions().entrySet().filter { it.value.asString == member["MemberId"].asString }.map { it.key }.forEach { sessions().remove(it) }
            Reply.ok(result(RESULT_OK))
        }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/verifynewmembershipdetails") { request ->
            val asked = request.json()
            Reply.ok(JsonObject().apply {
                addProperty("UserNameAlreadyInUse", taken("UserName", text(asked, "UserName"), null))
                addProperty("EmailAlreadyInUse", taken("Email", text(asked, "Email"), null))
            })
        }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/messages/respond") { request ->
            val asked = request.json()
            val message = messageOf(asked) ?: return@route Reply.ok(result(RESULT_UNEXPECTED_ERROR))
            if (message["ResponseRequired"]?.asBoolean != true) return@route Reply.ok(result(RESULT_UNEXPECTED_ERROR))
            message.addProperty("Response", text(asked, "MessageData"))
            message.addProperty("ResponseRequired", false)
            if (message["MessageReadDate"]?.isJsonNull != false) message.addProperty("MessageReadDate", now())
            Reply.ok(result(RESULT_OK))
        }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/messages/markasread") { request ->
            val asked = request.json()
            val message = messageOf(asked) ?: return@route Reply.ok(result(RESULT_UNEXPECTED_ERROR))
            if (message["MessageReadDate"]?.isJsonNull != false) message.addProperty("MessageReadDate", now())
            if (asked["MarkResponded"]?.asBoolean == true) message.addProperty("ResponseRequired", false)
            Reply.ok(result(RESULT_OK))
        }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/activity/add") { request ->
            if (!data.has("memberActivities")) data.add("memberActivities", JsonArray())
            request.json().getAsJsonArray("Items")?.forEach { data.getAsJsonArray("memberActivities").add(it) }
            Reply.ok(result(RESULT_OK))
        }
    }

    /**
     * A new member under the request's user session. A user name or email that another member
     * has is refused; an anonymous member needs neither. A signed-up member gets a card number,
     * its club's name and an empty balance of each of the data's "loyaltyBalanceTypes".
     */
    private fun create(request: JsonObject): JsonObject {
        val member = request.getAsJsonObject("LoyaltyMember").deepCopy()
        val userName = member["UserName"]?.takeIf { !it.isJsonNull }?.asString
        if (userName != null && members().any { it["UserName"]?.takeIf { n -> !n.isJsonNull }?.asString.equals(userName, true) }) {
            return result(RESULT_USER_NAME_EXISTS)
        }
        if (taken("Email", text(member, "Email"), null)) return result(RESULT_USER_ALREADY_REGISTERED)
        val number = maxOf(1000, members().maxOfOrNull { it["MemberId"].asString.drop(1).toIntOrNull() ?: 0 } ?: 0) + 1
        member.addProperty("MemberId", "M$number")
        if (member["IsAnonymous"]?.asBoolean != true) {
            member.addProperty("CardNumber", "7000" + number.toString().padStart(8, '0'))
            member.addProperty("ClubName", clubName(text(member, "ClubID")))
            member.add("BalanceList", JsonArray().apply {
                Catalogue.list(data, "loyaltyBalanceTypes").forEach { add(it.deepCopy().apply { addProperty("PointsRemaining", 0) }) }
            })
        }
        data.getAsJsonArray("members").add(member)
        sessions().addProperty(request["UserSessionId"].asString, member["MemberId"].asString)
        return result(RESULT_OK)
    }

    /**
     * A login: the member of the request's id, login or email whose password matches (an anonymous
     * member has none) is bound to the request's new user session and returned with a session
     * token.
     */
    private fun validate(request: JsonObject): JsonObject {
        fun field(name: String) = request[name]?.takeIf { !it.isJsonNull }?.asString
        val member = members().firstOrNull { member ->
            fun value(name: String) = member[name]?.takeIf { !it.isJsonNull }?.asString
            (field("MemberId") != null && value("MemberId") == field("MemberId")) ||
                    (field("MemberLogin") != null && value("UserName").equals(field("MemberLogin"), true)) ||
                    (field("MemberEmail") != null && value("Email").equals(field("MemberEmail"), true))
        } ?: return result(RESULT_MEMBER_NOT_FOUND)
        val anonymous = member["IsAnonymous"]?.asBoolean ?: false
        if (!anonymous && member["Password"]?.takeIf { !it.isJsonNull }?.asString != field("MemberPassword")) {
            return result(RESULT_PASSWORD_INCORRECT)
        }
        sessions().addProperty(field("UserSessionId")!!, member["MemberId"].asString)
        // the token's member, for the calls that carry the token alone (as a v2 login's)
        val token = "LST-" + java.util.UUID.randomUUID()
        LoyaltyV2Handler.tokens(data).add(token, JsonObject().apply {
            addProperty("memberId", member["MemberId"].asString)
            addProperty("userSessionId", field("UserSessionId"))
        })
        return result(RESULT_OK).apply {
            add("LoyaltyMember", member.deepCopy().apply { remove("Password") })
            addProperty("LoyaltySessionToken", token)
        }
    }

    /** The member's items (the data's "memberItems" under its id) of each kind the request asks for. */
    private fun items(request: JsonObject): JsonObject {
        val member = memberOfSession(request["UserSessionId"]?.takeIf { !it.isJsonNull }?.asString)
                ?: return result(RESULT_NO_LOYALTY_MEMBER)
        val items = data.getAsJsonObject("memberItems")?.getAsJsonObject(member["MemberId"].asString)
        return result(RESULT_OK).apply {
            listOf("GetTicketTypes" to "TicketTypeList", "GetDiscounts" to "DiscountList",
                    "GetConcessions" to "ConcessionList", "GetAdvanceBookings" to "AdvanceBookingList").forEach { (flag, list) ->
                add(list, if (request[flag]?.asBoolean == true) items?.getAsJsonArray(list)?.deepCopy() ?: JsonArray() else JsonArray())
            }
        }
    }

    /** The member's entries of a list that the data keeps by member id, such as "memberMessages". */
    private fun ofMember(list: String, member: JsonObject): JsonArray =
            data.getAsJsonObject(list)?.getAsJsonArray(member["MemberId"].asString)?.deepCopy() ?: JsonArray()

    /**
     * The member of the request's session, changed by the fields that the member may change (the
     * others, such as the balances and card number, stay the server's). A user name or email of
     * another member is refused.
     */
    private fun update(request: JsonObject): JsonObject {
        val member = memberOfSession(text(request, "UserSessionId")) ?: return result(RESULT_NO_LOYALTY_MEMBER)
        val changes = request.getAsJsonObject("LoyaltyMember") ?: return result(RESULT_UNEXPECTED_ERROR)
        if (taken("UserName", text(changes, "UserName"), member)) return result(RESULT_USER_NAME_EXISTS)
        if (taken("Email", text(changes, "Email"), member)) return result(RESULT_USER_ALREADY_REGISTERED)
        listOf("FirstName", "LastName", "Email", "UserName", "Password", "Address1", "DateOfBirth", "Gender", "PreferredComplex",
                "PreferredComplexList", "ClubID", "HomePhone", "MobilePhone", "NationalID", "ExternalID", "SendNewsletter",
                "PushNotificationSubscription").forEach { name ->
            val value = changes[name]
            if (value != null && !value.isJsonNull && !(name == "Password" && value.asString.isEmpty())) member.add(name, value.deepCopy())
        }
        member.addProperty("ClubName", clubName(text(member, "ClubID")))
        return result(RESULT_OK)
    }

    /** Whether a member other than the one given has the value (compared without case). */
    private fun taken(field: String, value: String?, except: JsonObject?): Boolean =
            !value.isNullOrEmpty() && members().any { it !== except && text(it, field).equals(value, true) }

    private fun clubName(clubId: String?): String? = Catalogue.list(data, "loyaltyClubs").firstOrNull { text(it, "ID") == clubId }?.let { text(it, "Name") }

    /**
     * The member's messages, each dated its "sentDaysAgo" days before now; one read has its
     * MessageReadDate.
     */
    private fun messages(member: JsonObject): JsonArray = JsonArray().apply {
        ofMember("memberMessages", member).map { it.asJsonObject }.forEach { message ->
            val sent = System.currentTimeMillis() - (message["sentDaysAgo"]?.asLong ?: 0) * 86_400_000L
            add(message.apply {
                remove("sentDaysAgo")
                addProperty("MessageCreationDate", "/Date($sent)/")
            })
        }
    }

    /** The message of the request's member with its MessageId, or with its RecognitionId where it has no id. */
    private fun messageOf(request: JsonObject): JsonObject? {
        val member = memberOfSession(text(request, "UserSessionId")) ?: return null
        val messageId = request["MessageId"]?.takeIf { !it.isJsonNull }?.asString
        val recognitionId = request["RecognitionId"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        return data.getAsJsonObject("memberMessages")?.getAsJsonArray(member["MemberId"].asString)?.map { it.asJsonObject }
                ?.firstOrNull { (messageId != null && messageId != "0" && text(it, "MessageId") == messageId) ||
                        ((messageId == null || messageId == "0") && recognitionId != 0 && it["RecognitionId"]?.asInt == recognitionId) }
    }

    private fun text(item: JsonObject, name: String) = item[name]?.takeIf { !it.isJsonNull }?.asString

    private fun now() = "/Date(${System.currentTimeMillis()})/"

    fun memberOfSession(userSessionId: String?): JsonObject? {
        val memberId = userSessionId?.let { sessions()[it] }?.asString ?: return null
        return members().firstOrNull { it["MemberId"].asString == memberId }
    }

    private fun members(): List<JsonObject> {
        if (!data.has("members")) data.add("members", JsonArray())
        return Catalogue.list(data, "members")
    }

    private fun sessions(): JsonObject {
        if (!data.has("memberSessions")) data.add("memberSessions", JsonObject())
        return data.getAsJsonObject("memberSessions")
    }

    private fun result(code: Int) = JsonObject().apply { addProperty("Result", code) }

    // Member activity (TrackingServiceImpl through LoyaltyV1ApiImpl.trackUserActivity): what the
    // app reports of the pushes and messages it receives and opens, kept in the data's
    // "memberActivities" in the order it arrives.
    init {
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/activity/add") { request ->
            val items = request.json()["Items"]?.takeIf { it.isJsonArray }?.asJsonArray
                    ?: return@route Reply.badRequest("No activity items")
            if (!data.has("memberActivities")) data.add("memberActivities", JsonArray())
            data.getAsJsonArray("memberActivities").addAll(items)
            Reply.ok(result(RESULT_OK))
        }
    }

    // ---- Customer ratings (LoyaltyV1ApiImpl's member/customerratings calls) ----
    // The ratings each member gives, kept in the data's "customerRatings": "films", "trailers" and
    // "experiences", each entry the member's id and the rating as the app sends it. A rating of a
    // kind the data's "customerRatingTypes" does not make active, a score or a comment that the
    // type does not allow, a score out of 0..10 or a rating of nothing is refused.

    init {
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/customerratings") { request -> Reply.ok(ratings(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/customerratings/film/submit") { request ->
            Reply.ok(submitRating(request.json(), "films", "Film"))
        }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/customerratings/filmtrailer/submit") { request ->
            Reply.ok(submitRating(request.json(), "trailers", "Trailer"))
        }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/customerratings/experience") { request -> Reply.ok(experienceRatings(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/customerratings/experience/submit") { request ->
            val rating = request.json().getAsJsonObject("Rating")
            Reply.ok(submitRating(request.json(), "experiences", rating?.get("RatingType")?.takeIf { !it.isJsonNull }?.asString))
        }
    }

    /** The member's film and trailer ratings of the films asked for (of every film when none are named). */
    private fun ratings(request: JsonObject): JsonObject {
        val member = memberOfSession(request["UserSessionId"]?.takeIf { !it.isJsonNull }?.asString)
                ?: return ratingResult(RESULT_NO_LOYALTY_MEMBER, "No member is logged in")
        val asked = request["FilmIdentifiers"]?.takeIf { !it.isJsonNull }?.asJsonArray?.map { hoCode(it.asJsonObject) }
        fun ofFilms(list: String) = Catalogue.array(ratingsOf(member, list).filter { asked == null || hoCode(it["FilmIdentifier"].asJsonObject) in asked })
        return ratingResult(RESULT_OK, null).apply {
            add("FilmRatings", ofFilms("films"))
            add("FilmTrailerRatings", ofFilms("trailers"))
        }
    }

    /** The member's ratings of the visit asked for (cinema, transaction and session time), of the types asked for. */
    private fun experienceRatings(request: JsonObject): JsonObject {
        val member = memberOfSession(request["UserSessionId"]?.takeIf { !it.isJsonNull }?.asString)
                ?: return result(RESULT_NO_LOYALTY_MEMBER)
        val types = request["RatingTypes"]?.takeIf { !it.isJsonNull }?.asJsonArray?.map { it.asString }
        return result(RESULT_OK).apply {
            add("Ratings", Catalogue.array(ratingsOf(member, "experiences").filter { rating ->
                sameVisit(rating, request) && (types == null || rating["RatingType"].asString in types)
            }))
        }
    }

    /**
     * Keeps the member's rating in place of one they gave before of the same film or visit, after
     * the checks the rating type asks for; a film rated must be one of the data's films, a visit one
     * of its cinemas (by loyalty code) at a session that has started.
     */
    private fun submitRating(request: JsonObject, list: String, type: String?): JsonObject {
        val experience = list == "experiences"
        fun refuse(message: String) = ratingResult(RESULT_UNEXPECTED_ERROR, message)
        val member = memberOfSession(request["UserSessionId"]?.takeIf { !it.isJsonNull }?.asString)
                ?: return ratingResult(RESULT_NO_LOYALTY_MEMBER, "No member is logged in")
        val rating = request["Rating"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return refuse("No rating")
        val ratingType = Catalogue.list(data, "customerRatingTypes").firstOrNull { it["ratingType"].asString == type }
        if (ratingType == null || !ratingType["isActive"].asBoolean) return refuse("Ratings of this kind are not taken")
        val score = rating["Score"]?.takeIf { !it.isJsonNull }?.asInt
        val comment = rating["Comment"]?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
        when {
            type == "Trailer" && rating["Liked"]?.isJsonNull != false -> return refuse("A trailer is liked or not")
            type != "Trailer" && score == null && comment == null -> return refuse("A rating needs a score or a comment")
            score != null && (!ratingType["allowScoreRating"].asBoolean || score !in 0..CustomerRatings.MAX_SCORE) -> return refuse("Score not allowed")
            comment != null && !ratingType["allowComment"].asBoolean -> return refuse("Comment not allowed")
        }
        val film = rating["FilmIdentifier"]?.takeIf { it.isJsonObject }?.asJsonObject?.let { hoCode(it) }
        if (experience) {
            val cinemaId = rating["LoyaltyCinemaId"]?.takeIf { !it.isJsonNull }?.asString
            if (Catalogue.cinemas(data).none { it["loyaltyCode"].asString == cinemaId }) return refuse("Unknown cinema")
            val sessionTime = millis(rating["SessionTime"]) ?: return refuse("No session time")
            if (sessionTime > System.currentTimeMillis()) return refuse("The session has not started")
        } else if (Catalogue.films(data).none { it["hoCode"].asString == film }) {
            return refuse("Unknown film")
        }
        val same = { other: JsonObject ->
            if (experience) sameVisit(other, rating) && other["RatingType"].asString == type
            else hoCode(other["FilmIdentifier"].asJsonObject) == film
        }
        val kept = customerRatings().getAsJsonArray(list)
        kept.removeAll { it.asJsonObject["MemberId"].asString == member["MemberId"].asString && same(it.asJsonObject["Rating"].asJsonObject) }
        kept.add(JsonObject().apply {
            addProperty("MemberId", member["MemberId"].asString)
            add("Rating", rating.deepCopy())
        })
        return ratingResult(RESULT_OK, null)
    }

    private fun ratingsOf(member: JsonObject, list: String): List<JsonObject> = customerRatings().getAsJsonArray(list)
            .map { it.asJsonObject }.filter { it["MemberId"].asString == member["MemberId"].asString }
            .map { it["Rating"].asJsonObject.deepCopy() }

    private fun customerRatings(): JsonObject = CustomerRatings.of(data)

    private fun hoCode(identifier: JsonObject) = identifier["HOCode"]?.takeIf { !it.isJsonNull }?.asString

    private fun sameVisit(rating: JsonObject, visit: JsonObject) =
            listOf("LoyaltyCinemaId", "CinemaTransactionNumber").all { rating[it]?.toString() == visit[it]?.toString() } &&
                    millis(rating["SessionTime"]) == millis(visit["SessionTime"])

    /** A date as the app writes it, "/Date(millis+hhmm)/", as its milliseconds. */
    private fun millis(date: com.google.gson.JsonElement?): Long? =
            date?.takeIf { !it.isJsonNull }?.asString?.let { Regex("/Date\\((-?\\d+)").find(it)?.groupValues?.get(1)?.toLong() }

    private fun ratingResult(code: Int, message: String?) = JsonObject().apply {
        addProperty("ResponseCode", code)
        addProperty("ResponseMessage", message)
    }

    /** The films' customer ratings as the data's ratings make them. */
    object CustomerRatings {
        const val MAX_SCORE = 10

        fun of(data: JsonObject): JsonObject {
            if (!data.has("customerRatings")) data.add("customerRatings", JsonObject())
            return data.getAsJsonObject("customerRatings").apply {
                listOf("films", "trailers", "experiences").forEach { if (!has(it)) add(it, JsonArray()) }
            }
        }

        /**
         * The film's customer rating, the data's count and average with the members' scores of the
         * film averaged in.
         */
        fun customerRating(data: JsonObject, film: JsonObject): JsonObject {
            val scores = of(data).getAsJsonArray("films").map { it.asJsonObject["Rating"].asJsonObject }
                    .filter { it["FilmIdentifier"].asJsonObject["HOCode"]?.takeIf { c -> !c.isJsonNull }?.asString == film["hoCode"].asString }
                    .mapNotNull { it["Score"]?.takeIf { s -> !s.isJsonNull }?.asDouble }
            val base = film["customerRating"]?.takeIf { it.isJsonObject }?.asJsonObject
            val count = (base?.get("count")?.asInt ?: 0) + scores.size
            val sum = (base?.get("value")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0) * (base?.get("count")?.asInt ?: 0) + scores.sum()
            return JsonObject().apply {
                addProperty("count", count)
                if (count > 0) addProperty("value", Math.round(sum / count * 100) / 100.0) else add("value", com.google.gson.JsonNull.INSTANCE)
            }
        }
    }

    companion object {
        const val RESULT_OK = 0
        const val RESULT_UNEXPECTED_ERROR = 1
        const val RESULT_MEMBER_NOT_FOUND = 17
        const val RESULT_PASSWORD_INCORRECT = 18
        const val RESULT_USER_NAME_EXISTS = 20
        const val RESULT_NO_LOYALTY_MEMBER = 34
        const val RESULT_USER_ALREADY_REGISTERED = 99
    }
}
