/*
 * Pairs a button's label text with the url it holds, as listed in InAppMessage.buttons.
 */
package nz.co.garlerex.android.movie.abc.models

data class InAppMessageButton(val text: String, val url: String)
