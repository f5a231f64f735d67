/*
 * The three ways loyalty sign up can be offered.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

/**
 * Loyalty sign up: not offered, with the basic details only, or with the full member form.
 */
enum class SignUpOption {
    NONE, BASIC, FULL
}
