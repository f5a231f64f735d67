/*
 * Input is typed Any?, so one list can mix checks for any value type.
 */
package nz.co.garlerex.android.movie.abc.feature.validation

/**
 * Checks one input value.
 */
interface Validator {
    fun validate(input: Any?): ValidationResult
}
