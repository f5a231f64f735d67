package nz.co.garlerex.android.movie.abc.utils

/**
 * The barcode scanner app could not be started (RxActivityResult's scan request fails with it).
 */
class OpenBarcodeScanException : Exception("The barcode scanner could not be opened")
