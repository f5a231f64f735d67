/*
 * Class constructed from an Okta Credential, with no body of its own.
 */
package unnamed

import com.okta.authfoundation.credential.Credential

class CredentialWrapper(credential: Credential)
