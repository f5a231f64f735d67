package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * WSVistaWebClient's RESTLoyalty.svc (LoyaltyV1ApiImpl): members by their user session. A member
 * is kept in the data's "members"; "memberSessions" maps each user session id to its member.
 */
class RestLoyaltyHandler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/RESTLoyalty.svc") {

    init {
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/create") { request -> Reply.ok(create(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/validate") { request -> Reply.ok(validate(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/items") { request -> Reply.ok(items(request.json())) }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member/messages") { request ->
            val member = memberOfSession(request.json()["UserSessionId"]?.takeIf { !it.isJsonNull }?.asString)
                    ?: return@route Reply.ok(result(RESULT_NO_LOYALTY_MEMBER))
            Reply.ok(result(RESULT_OK).apply { add("MessageList", ofMember("memberMessages", member)) })
        }
        route("POST", "/WSVistaWebClient/RESTLoyalty.svc/member") { request ->
            val member = memberOfSession(request.json()["UserSessionId"]?.takeIf { !it.isJsonNull }?.asString)
            Reply.ok(JsonObject().apply {
                addProperty("Result", if (member == null) RESULT_NO_LOYALTY_MEMBER else RESULT_OK)
                add("LoyaltyMember", member)
            })
        }
    }

    /**
     * A new member under the request's user session. A user name that another member has is
     * refused; an anonymous member needs no user name.
     */
    private fun create(request: JsonObject): JsonObject {
        val member = request.getAsJsonObject("LoyaltyMember").deepCopy()
        val userName = member["UserName"]?.takeIf { !it.isJsonNull }?.asString
        if (userName != null && members().any { it["UserName"]?.takeIf { n -> !n.isJsonNull }?.asString.equals(userName, true) }) {
            return result(RESULT_USER_NAME_EXISTS)
        }
        member.addProperty("MemberId", "M" + (1000 + members().size + 1))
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
        // the token's member, for the calls that carry the token alone ("memberTokens")
        val token = "LST-" + java.util.UUID.randomUUID()
        tokens().addProperty(token, member["MemberId"].asString)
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

    fun memberOfSession(userSessionId: String?): JsonObject? {
        val memberId = userSessionId?.let { sessions()[it] }?.asString ?: return null
        return members().firstOrNull { it["MemberId"].asString == memberId }
    }

    private fun members(): List<JsonObject> {
        if (!data.has("members")) data.add("members", JsonArray())
        return Catalogue.list(data, "members")
    }

    private fun tokens(): JsonObject {
        if (!data.has("memberTokens")) data.add("memberTokens", JsonObject())
        return data.getAsJsonObject("memberTokens")
    }

    private fun sessions(): JsonObject {
        if (!data.has("memberSessions")) data.add("memberSessions", JsonObject())
        return data.getAsJsonObject("memberSessions")
    }

    private fun result(code: Int) = JsonObject().apply { addProperty("Result", code) }

    companion object {
        const val RESULT_OK = 0
        const val RESULT_MEMBER_NOT_FOUND = 17
        const val RESULT_PASSWORD_INCORRECT = 18
        const val RESULT_USER_NAME_EXISTS = 20
        const val RESULT_NO_LOYALTY_MEMBER = 34
    }
}
