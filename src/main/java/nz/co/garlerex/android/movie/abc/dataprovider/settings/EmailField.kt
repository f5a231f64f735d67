/*
 * Three states, so a required field can never also be disabled.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

/**
 * Whether the customer details form asks for an email address, and whether it must be given.
 */
enum class EmailField {
    REQUIRED, OPTIONAL, DISABLED
}
