/*
 * Holds an identifier, a token string and an expiry time in milliseconds, with value equality over
 * all three fields.
 */
package unnamed

import androidx.annotation.RestrictTo

/**
 * Represents an auth token.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AuthToken(
    val identifier: String,
    val token: String,
    val expirationDateMillis: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthToken) return false

        if (identifier != other.identifier) return false
        if (token != other.token) return false
        if (expirationDateMillis != other.expirationDateMillis) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with multiplier 31, in the same order that equals
        // compares them, so equal tokens get the same hash.
        var result = identifier.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + expirationDateMillis.hashCode()
        return result
    }

    override fun toString(): String = "AuthToken(identifier=$identifier, token=$token, expirationDateMillis=$expirationDateMillis)"
}
