/*
 * Holds an access token and a URL as an immutable pair, built either directly or from a JSON
 * object, with equality, hashing and text form all based on those two strings.
 */
package unnamed

import android.text.TextUtils

import org.json.JSONObject

class BraintreeApiConfiguration(val accessToken: String, val url: String) {

    // =======================
    // Constructor
    // =======================

    init {
        TextUtils.isEmpty(accessToken)
    }

    /**
     * Reads both values from the JSON under the keys "accessToken" and "url", passing an empty
     * string as the fallback for each.
     */
    constructor(json: JSONObject) : this(
        Preconditions.optString(json, ACCESS_TOKEN_KEY, ""),
        Preconditions.optString(json, URL_KEY, "")
    )

    // =======================
    // Overrides of Object
    // =======================

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BraintreeApiConfiguration) {
            return false
        }

        val that = other
        // Two instances are equal only when both the token and the URL match; hashCode uses the
        // same two fields, so equal objects hash alike.
        if (accessToken != that.accessToken) {
            return false
        } else if (url != that.url) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + url.hashCode()

        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("BraintreeApiConfiguration(")
            .append("accessToken=").append(accessToken).append(", ")
            .append("url=").append(url).append(')')

        return sb.toString()
    }

    // =======================
    // Nested Types
    // =======================

    companion object {
        // =======================
        // Constants
        // =======================

        private const val ACCESS_TOKEN_KEY = "accessToken"
        private const val URL_KEY = "url"
    }
}
