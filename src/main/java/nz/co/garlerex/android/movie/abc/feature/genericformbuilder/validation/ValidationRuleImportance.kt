/*
 * Decides whether a failing synchronous rule shows its message before the field is edited.
 */
package nz.co.garlerex.android.movie.abc.feature.genericformbuilder.validation

enum class ValidationRuleImportance {
    ALWAYS, AFTER_FIRST_EDIT
}
