/*
 * Pairs one name with its value, both non-null strings.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class NameValuePair(
        val name: String,
        val value: String
)
