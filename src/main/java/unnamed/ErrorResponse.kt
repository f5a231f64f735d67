/*
 * Serializable error payload whose error and error_description fields each default to null when
 * missing from the input.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.okta.authfoundation.client.internal.ErrorResponse")
internal class ErrorResponse(
    val error: String? = null,
    @SerialName("error_description") val errorDescription: String? = null,
)
