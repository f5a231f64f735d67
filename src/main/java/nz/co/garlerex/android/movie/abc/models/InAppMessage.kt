/*
 * Describes one in-app message: its id, kind, optional effective window, version and title, its
 * required text, optional buttons and whether a dismiss button is shown. The kind defaults to
 * Unknown and showDismissButton to false.
 */
package nz.co.garlerex.android.movie.abc.models

import org.joda.time.DateTime

data class InAppMessage(
        val id: String,
        val type: InAppMessageType = InAppMessageType.Unknown,
        val effectiveFrom: DateTime?,
        val effectiveTo: DateTime?,
        val version: String?,
        val title: String?,
        val message: String,
        val buttons: List<InAppMessageButton>?,
        val showDismissButton: Boolean = false
)
