/*
 * Models a partial payment made with points, identified by a member id and an access token. It
 * builds on PartialPayment's amount handling and adds its two strings to both the API model and
 * the parcel.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.models

import android.os.Parcel
import android.os.Parcelable
import nz.co.garlerex.android.framework.service.KeyValuePair
import nz.co.garlerex.android.movie.abc.dataprovider.settings.PaymentTenderCategory
import nz.co.garlerex.android.movie.abc.feature.ticketingflow.payment.options.PaymentOptionType
import unnamed.PaymentApiModel

class QantasPointsPartialPayment : PartialPayment {
    private val accessToken: String
    private val memberId: String

    /**
     * Reads after the superclass, in the order writeToParcel writes them; a null string becomes
     * empty.
     */
    constructor(parcel: Parcel) : super(parcel) {
        accessToken = parcel.readString() ?: ""
        memberId = parcel.readString() ?: ""
    }

    constructor(accessToken: String, memberId: String, amount: Int) : super(amount) {
        this.accessToken = accessToken
        this.memberId = memberId
    }

    override fun getType(): PaymentOptionType {
        return PaymentOptionType.QANTAS_POINTS
    }

    override fun toApiModel(): PaymentApiModel {
        val model = super.toApiModel()
        // Must be set before the connector parameters, which reuse CardType as the gateway value.
        model.CardType = "QFF"
        model.CardNumber = memberId
        model.PaymentTenderCategory = PaymentTenderCategory.SVS.toString()
        model.PaymentConnectorParameters = listOf(KeyValuePair(PartialPayment.PAYMENT_CONNECTOR_ACCESS_TOKEN_KEY, accessToken),
            KeyValuePair(PartialPayment.PAYMENT_CONNECTOR_PAY_GATEWAY_KEY, model.CardType))
        return model
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(accessToken)
        parcel.writeString(memberId)
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<QantasPointsPartialPayment> {
        override fun createFromParcel(parcel: Parcel): QantasPointsPartialPayment {
            return QantasPointsPartialPayment(parcel)
        }

        override fun newArray(size: Int): Array<QantasPointsPartialPayment?> {
            return arrayOfNulls(size)
        }
    }
}
