package unnamed

import com.okta.authfoundation.credential.Credential

/**
 * Tags associated with a [Credential].
 *
 * @param tags the current tags for the associated credential.
 */
class CredentialTags

/**
 * The given tags map is exposed as is, without a copy.
 */
internal constructor(credential: Credential, tokenCrypto: TokenCrypto?, tags: Map<String, String>) {
    /**
     * The tags as a map.
     */
    val tags: Map<String, String> = tags
}
