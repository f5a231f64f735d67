/*
 * Holds a package's child concessions and tickets; either list may be null.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketlist

data class PackageContent(
    val concessions: List<ChildConcessionItem>?,
    val tickets: List<ChildTicket>?
)
