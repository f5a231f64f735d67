/*
 * Pairs a label shown to the user with the object it selects.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements

data class MultiChoiceInputValue<T>(val displayName: String, val obj: T)
