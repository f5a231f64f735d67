/*
 * Takes a token and an optional credential at construction and declares no body.
 */
package unnamed

public class TokenCredentialHolder(
    token: Token,
    credential: com.okta.authfoundation.credential.a?,
)
