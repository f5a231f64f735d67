/*
 * Pairs a help message with one GetHelpStatus value.
 */
package nz.co.garlerex.android.movie.abc.models

class GetHelp(val message: String, val statusType: GetHelpStatus)
