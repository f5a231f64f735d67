/*
 * Carries one day's formatted name and availability text to the selling-time dialog, and is
 * parcelable so it can travel in fragment arguments. fromSellingTimeRestriction builds it from a
 * restriction, using the business calendar's start of business day for restricted hours.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

import android.os.Parcel
import android.os.Parcelable

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.DateTimeFormatter
import nz.co.garlerex.android.movie.abc.appservice.IBusinessCalendar
import nz.co.garlerex.android.movie.abc.feature.application.StringResources

data class SellingTimeViewData(
    val dayOfWeek: String,
    val availability: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order createFromParcel reads them; changing one order without
     * the other swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dayOfWeek)
        parcel.writeString(availability)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SellingTimeViewData> = object : Parcelable.Creator<SellingTimeViewData> {
            // Both reads expect non-null strings, matching the non-null properties written above.
            override fun createFromParcel(parcel: Parcel): SellingTimeViewData =
                SellingTimeViewData(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<SellingTimeViewData?> = arrayOfNulls(size)
        }

        fun fromSellingTimeRestriction(
            timeRestriction: SellingTimeRestriction,
            businessCalendar: IBusinessCalendar,
            stringResources: StringResources
        ): SellingTimeViewData? {
            // Restrictions without a day are dropped, and callers get null instead.
            val dayOfWeek = timeRestriction.dayOfWeek ?: return null

            val dayOfWeekFormatted = DateTimeFormatter.formatDayOfWeek(dayOfWeek)

            // With no else branch, these three cases must cover every SellingAvailability, so a
            // new subtype fails to compile here.
            val availability = when (val availability = timeRestriction.availability) {
                SellingAvailable -> stringResources.getString(R.string.concession_available)
                SellingUnavailable -> stringResources.getString(R.string.concession_unavailable)
                is SellingRestricted -> {
                    val startOfBusinessDay = businessCalendar.startTimeOfBusinessDay()
                    availability.getAvailableHoursDisplayText(
                        businessDayAdjustment = startOfBusinessDay,
                        stringResources = stringResources
                    )
                }
            }
            return SellingTimeViewData(
                dayOfWeek = dayOfWeekFormatted,
                availability = availability
            )
        }
    }
}
