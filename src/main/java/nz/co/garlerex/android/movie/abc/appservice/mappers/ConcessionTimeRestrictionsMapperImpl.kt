/*
 * Turns API per-day concession selling rules into SellingTimeRestriction values, one for each
 * entry and in the same order. Each entry's day name becomes a day number. Its availability text,
 * together with any hour ranges, becomes one of three states: unavailable, restricted to listed
 * hours, or available. Unrecognised text in either field is not an error; it yields a null day or
 * the unavailable state.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingAvailability
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingAvailable
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingAvailableHour
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingRestricted
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingTimeRestriction
import nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits.SellingUnavailable
import nz.co.garlerex.android.movie.abc.feature.sessions.models.BusinessTimeComponent
import nz.co.garlerex.android.movie.abc.utils.getExhaustive
import nz.co.garlerex.android.movie.mobileApi.models.concessions.AvailableHour
import nz.co.garlerex.android.movie.mobileApi.models.concessions.ConcessionTimeRestrictionEntity

internal class ConcessionTimeRestrictionsMapperImpl : ConcessionTimeRestrictionsMapper {

    /**
     * The day and the availability are parsed independently, so an entry with an unknown day still
     * keeps its parsed availability.
     */
    override fun map(api: List<ConcessionTimeRestrictionEntity>) = api.map { apiRestriction ->
        val dayOfWeek = parseDayOfWeek(apiRestriction.dayOfWeek)
        val availability = parseAvailability(apiRestriction.availability, apiRestriction.availableHours)
        SellingTimeRestriction(dayOfWeek, availability)
    }

    private fun parseAvailability(availabilityString: String?, availableHours: List<AvailableHour>?): SellingAvailability =
            when (availabilityString) {

                "Unavailable" ->
                    SellingUnavailable

                "Restricted" -> {
                    val restrictedTimeRanges =
                            availableHours
                                    ?.map(this::parseAvailableHour)
                                    .orEmpty()

                    // A Restricted entry with null or empty hours would leave no selling window,
                    // so it becomes SellingUnavailable rather than an empty SellingRestricted.
                    if (restrictedTimeRanges.isEmpty()) {
                        SellingUnavailable
                    } else {
                        SellingRestricted(restrictedTimeRanges)
                    }
                }

                "Available" -> {
                    SellingAvailable
                }

                else -> {
                    // Null, or any other text including a different letter case such as
                    // "available", falls back to SellingUnavailable.
                    SellingUnavailable
                }

            }.getExhaustive()

    private fun parseAvailableHour(hour: AvailableHour): SellingAvailableHour =
            SellingAvailableHour(
                    from = BusinessTimeComponent.fromString(hour.availableFrom),
                    to = BusinessTimeComponent.fromString(hour.availableUntil)
            )

    private fun parseDayOfWeek(dayOfWeekString: String?): Int? =
            when (dayOfWeekString) {
                // ISO-8601 numbering: Monday = 1 .. Sunday = 7
                "Sunday" -> 7
                "Monday" -> 1
                "Tuesday" -> 2
                "Wednesday" -> 3
                "Thursday" -> 4
                "Friday" -> 5
                "Saturday" -> 6
                else -> null
            }.getExhaustive()

}
