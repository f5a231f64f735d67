/*
 * Two choices; settings text other than NONE counts as required.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

/**
 * Whether the terms and conditions must be accepted before paying.
 */
enum class TermsAndConditionsOption {
    NONE, REQUIRED
}
