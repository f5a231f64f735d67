/*
 * Wraps one error text; toString yields just that text.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class ErrorDescription(val description: String) {
    override fun toString(): String = this.description
}
