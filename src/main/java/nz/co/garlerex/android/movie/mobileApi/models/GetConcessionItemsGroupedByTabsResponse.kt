/*
 * Holds a required tab array; error text defaults to empty and code to 0.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class GetConcessionItemsGroupedByTabsResponse(
    val concessionTabs: Array<ConcessionTabEntity>,
    val errorDescription: String = "",
    val responseCode: Int = 0
)
