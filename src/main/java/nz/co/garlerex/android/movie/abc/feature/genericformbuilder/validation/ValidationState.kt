/*
 * Represents a field's check status: valid, invalid with an optional message, or still in
 * progress.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation

sealed class ValidationState {
    object Valid : ValidationState()
    data class Invalid(val errorMessage: String?) : ValidationState()

    object Validating: ValidationState()
}
