/*
 * Takes an Okta Credential at construction but keeps it in no property.
 */
package unnamed

class CredentialHolder2(credential: com.okta.authfoundation.credential.Credential)
