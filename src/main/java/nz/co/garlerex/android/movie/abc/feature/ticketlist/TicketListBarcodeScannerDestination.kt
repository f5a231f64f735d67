package nz.co.garlerex.android.movie.abc.feature.ticketlist

/**
 * Navigates to the barcode scanner, to read a voucher.
 */
object TicketListBarcodeScannerDestination : TicketListDestination()
