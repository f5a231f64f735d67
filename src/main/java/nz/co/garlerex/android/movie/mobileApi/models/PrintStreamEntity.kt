/*
 * Pairs a print document type (default 0) with an optional print stream.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class PrintStreamEntity(
        val printDocType: Int = 0,
        val printStream: String? = null)
