package nz.co.garlerex.android.movie.abc.feature.validation

/**
 * This verifies that an Advanced Spinner has a value selected.
 *
 * Positions below 2 are treated as nothing having been selected.
 */
class RequiredAdvancedSpinnerSelectedValidator(private val errorMessage: String): Validator {
	override fun validate(input: Any?): ValidationResult {
		// The input must be a non-null Number; anything else throws a ClassCastException rather
		// than returning an error result.
		return validate((input as Number).toInt())
	}

	fun validate(selectedItemPosition: Int): ValidationResult {
		return if (selectedItemPosition < 2) {
			ValidationResult.error(errorMessage)
		} else {
			ValidationResult.success()
		}
	}
}
