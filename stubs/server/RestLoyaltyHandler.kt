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
        return result(RESULT_OK).apply {
            add("LoyaltyMember", member.deepCopy().apply { remove("Password") })
            addProperty("LoyaltySessionToken", "LST-" + java.util.UUID.randomUUID())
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
