/*
 * Carries the slider limits in cents, the dollar value of one point and the order total in cents,
 * and makes them Parcelable by hand. The parcel constructor must read the fields in the order
 * writeToParcel writes them (Int, Int, Double, Long), or the values land in the wrong fields.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas.models

import android.os.Parcel
import android.os.Parcelable

data class QantasPointsParams(
    val minAmountsCents: Int,
    val maxAmountsCents: Int,
    val dollarsPerPoint: Double,
    val orderAmountCents: Long
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minAmountsCents)
        parcel.writeInt(maxAmountsCents)
        parcel.writeDouble(dollarsPerPoint)
        parcel.writeLong(orderAmountCents)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QantasPointsParams> {
        override fun createFromParcel(parcel: Parcel) = QantasPointsParams(parcel)
        override fun newArray(size: Int): Array<QantasPointsParams?> = arrayOfNulls(size)
    }
}
