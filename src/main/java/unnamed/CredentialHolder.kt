/*
 * Built from a Credential, which it takes but does not keep as a property.
 */
package unnamed

import com.okta.authfoundation.credential.Credential

class CredentialHolder(credential: Credential)
