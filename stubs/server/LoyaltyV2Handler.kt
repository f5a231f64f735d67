/*
 * Serves loyalty logins from the shared JSON data. authenticate finds a member by password, by
 * anonymous id or by an existing access token, then records a new user session in memberSessions.
 * issue stores a fresh access and refresh token pair under loyaltyTokens, keyed by the access
 * token. memberOfToken maps a token back to its member through that entry. A refresh removes the
 * old entry before issuing a new pair for the same member and session, so each refresh token works
 * once, and nothing here checks a token's age. toV2 copies a member, drops its password, lowers
 * each key's first letter and rewrites "/Date(ms)/" strings as ISO times.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.ZoneId
import java.util.UUID

/**
 * WSVistaWebClient's loyalty API, <host>/WSVistaWebClient/loyalty (LoyaltyV2ApiImpl): the member of
 * a loyalty token, the external issuers and the token refresh; and the mobile API's
 * loyalty/authenticate (NewMobileApiImpl.authenticate), which MobileApiHandler routes here. A
 * login's tokens are kept in the data's "loyaltyTokens" under the access token, with the member
 * and the user session that the login bound to it in "memberSessions".
 */
class LoyaltyV2Handler(server: CinemaServer) : ApiHandler(server, "/WSVistaWebClient/loyalty") {

    init {
        route("GET", "/WSVistaWebClient/loyalty/member") { request ->
            val member = memberOfToken(data, request.headers.getFirst("loyaltySessionToken"))
                    ?: return@route Reply.unauthorized("The loyalty token is not valid")
            Reply.ok(JsonObject().apply { add("loyaltyMember", toV2(member)) })
        }
        route("GET", "/WSVistaWebClient/loyalty/auth/external-issuers") {
            Reply.ok(JsonObject().apply { add("activeIssuers", data.getAsJsonArray("externalIssuers")?.deepCopy() ?: JsonArray()) })
        }
        route("POST", "/WSVistaWebClient/loyalty/auth/refresh-authentication") { request ->
            val refreshToken = request.json()["refreshToken"]?.takeIf { !it.isJsonNull }?.asString
            val old = tokens(data).entrySet().firstOrNull { it.value.asJsonObject["refreshToken"].asString == refreshToken }
                    ?: return@route Reply(400, Reply.GSON.toJson(errorCode(ERROR_INVALID_CREDENTIALS)))
            tokens(data).remove(old.key)
            val grant = old.value.asJsonObject
            Reply.ok(issue(data, grant["memberId"].asString, grant["userSessionId"].asString))
        }
    }

    companion object {
        const val ERROR_INVALID_CREDENTIALS = 100
        const val ERROR_TOKEN_INVALID = 101
        const val TOKEN_SECONDS = 3600

        /**
         * A login by password (the member whose user name or email is the identifier and whose
         * password is the secret), by anonymous member id, or by the loyalty token in the
         * loyaltySessionToken header. A refused login answers 400 with the app's error code.
         * External issuers' tokens can't be checked here, so such a login is refused.
         */
        fun authenticate(server: CinemaServer, request: Request): Reply {
            val data = server.data
            val body = request.json()
            fun field(name: String) = body[name]?.takeIf { !it.isJsonNull }?.asString
            val identifier = field("identifier")
            val members = Catalogue.list(data, "members")
            val member = when (field("authenticationType")) {
                "Password" -> members.firstOrNull {
                    !isAnonymous(it) && (text(it, "UserName").equals(identifier, true) || text(it, "Email").equals(identifier, true))
                }?.takeIf { text(it, "Password") == field("secret") }
                "Anonymous" -> members.firstOrNull { isAnonymous(it) && text(it, "MemberId") == identifier }
                "Loyalty" -> memberOfToken(data, request.headers.getFirst("loyaltySessionToken"))
                        ?: return Reply(400, Reply.GSON.toJson(errorCode(ERROR_TOKEN_INVALID)))
                else -> null
            } ?: return Reply(400, Reply.GSON.toJson(errorCode(ERROR_INVALID_CREDENTIALS)))
            val userSessionId = UUID.randomUUID().toString().replace("-", "")
            if (!data.has("memberSessions")) data.add("memberSessions", JsonObject())
            data.getAsJsonObject("memberSessions").addProperty(userSessionId, text(member, "MemberId"))
            return Reply.ok(JsonObject().apply {
                add("tokenInfo", issue(data, text(member, "MemberId")!!, userSessionId))
                add("loyaltyMember", toV2(member))
                addProperty("userSessionId", userSessionId)
            })
        }

        /** The member whose login the access token stands for. */
        fun memberOfToken(data: JsonObject, accessToken: String?): JsonObject? {
            val memberId = accessToken?.let { tokens(data)[it] }?.asJsonObject?.get("memberId")?.asString ?: return null
            return Catalogue.list(data, "members").firstOrNull { text(it, "MemberId") == memberId }
        }

        /** New access and refresh tokens for the member's login, as the AuthenticationResponse. */
        private fun issue(data: JsonObject, memberId: String, userSessionId: String): JsonObject {
            val accessToken = "LAT-" + UUID.randomUUID()
            val refreshToken = "LRT-" + UUID.randomUUID()
            tokens(data).add(accessToken, JsonObject().apply {
                addProperty("memberId", memberId)
                addProperty("refreshToken", refreshToken)
                addProperty("userSessionId", userSessionId)
            })
            return JsonObject().apply {
                addProperty("access_token", accessToken)
                addProperty("token_type", "Bearer")
                addProperty("expires_in", TOKEN_SECONDS)
                addProperty("refresh_token", refreshToken)
            }
        }

        fun tokens(data: JsonObject): JsonObject {
            if (!data.has("loyaltyTokens")) data.add("loyaltyTokens", JsonObject())
            return data.getAsJsonObject("loyaltyTokens")
        }

        private fun errorCode(code: Int) = JsonObject().apply { addProperty("errorCode", code) }

        private fun text(member: JsonObject, name: String) = member[name]?.takeIf { !it.isJsonNull }?.asString

        private fun isAnonymous(member: JsonObject) = member["IsAnonymous"]?.takeIf { !it.isJsonNull }?.asBoolean ?: false

        /**
         * The member as the v2 API names it (LoyaltyMemberV2Entity): each name with a small first
         * letter, dates ("/Date(ms)/" in RESTLoyalty) in ISO form, without the password.
         */
        fun toV2(member: JsonObject): JsonElement = camel(member.deepCopy().apply { remove("Password") })

        private fun camel(element: JsonElement): JsonElement = when {
            element.isJsonObject -> JsonObject().apply {
                element.asJsonObject.entrySet().forEach { (name, value) -> add(name.replaceFirstChar { it.lowercase() }, camel(value)) }
            }
            element.isJsonArray -> JsonArray().apply { element.asJsonArray.forEach { add(camel(it)) } }
            element.isJsonPrimitive && element.asJsonPrimitive.isString && element.asString.startsWith("/Date(") -> {
                val millis = element.asString.removePrefix("/Date(").takeWhile { it.isDigit() || it == '-' }.toLong()
                JsonPrimitive(Catalogue.iso(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())))
            }
            else -> element
        }
    }
}
