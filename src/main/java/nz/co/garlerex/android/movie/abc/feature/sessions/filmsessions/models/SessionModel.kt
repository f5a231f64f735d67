/*
 * Wraps a Session with values worked out once at construction: availability, hero and promoted
 * image URLs, and the formatted showtime split into time and am/pm parts. In the food and drink
 * flow, availability is forced to No and the promoted URL is dropped. uniqueAttributeUrls stays
 * unset until updateWithCommonAttributes runs, and equals and hashCode read it, so calling either
 * before that throws. compareTo orders sessions by showtime, then availability, then whether the
 * attribute images are present, then the attribute count.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.filmsessions.models

import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.feature.sessions.models.SessionAttributeModel
import nz.co.garlerex.android.movie.abc.models.Session
import nz.co.garlerex.android.movie.abc.models.SoldOutStatus
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl

class SessionModel(
        val session: Session,
        val otherAttributes: List<SessionAttributeModel>,
        heroAttribute: SessionAttributeModel?,
        promotedAttribute: SessionAttributeModel?,
        orderState: OrderState,
        dateFormatProvider: IDateFormatProvider
) : Comparable<SessionModel> {

    val id = session.id.orEmpty()
    val sessionId = session.sessionId.orEmpty()
    /**
     * Outside the food and drink flow this is null whenever the session itself has no sold-out
     * status.
     */
    val sessionAvailability: SoldOutStatus? = when {
        orderState.isFoodAndDrinkFlow -> SoldOutStatus.No // Sessions are never sold out in the food and drink flow
        else -> session.soldOutStatus
    }

    val heroAttributeUrl: CdnUrl? = heroAttribute?.imageUrl
    /**
     * takeIf yields null in the food and drink flow, so the URL is null there even when a promoted
     * attribute is passed in.
     */
    val promotedAttributeUrl: CdnUrl? = promotedAttribute.takeIf { !orderState.isFoodAndDrinkFlow }?.imageUrl

    lateinit var uniqueAttributeUrls: List<CdnUrl>
    /**
     * The text depends on the provider's time pattern, which decides whether an am/pm part is
     * present.
     */
    val sessionFullTimeString: String = dateFormatProvider.timeFormat.format(session.showtime.toLocalDateTime().toDate())
    val sessionTimeString: String
    val sessionAmPmString: String

    init {
        // A value like "7:30 PM" splits into "7:30" and "PM". A 24-hour value like "19:30" gives
        // one part, so the whole string becomes the time and am/pm is empty. Any other number of
        // parts takes the same fallback.
        val listOfString = sessionFullTimeString.split(" ")
        if (listOfString.size == 2) {
            sessionTimeString = listOfString[0]
            sessionAmPmString = listOfString[1]
        } else {
            sessionTimeString = sessionFullTimeString
            sessionAmPmString = ""
        }

    }

    /**
     * Two models are equal only when every derived field matches, not just the session.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SessionModel

        if (session != other.session) return false
        if (otherAttributes != other.otherAttributes) return false
        if (id != other.id) return false
        if (sessionId != other.sessionId) return false
        if (sessionAvailability != other.sessionAvailability) return false
        if (heroAttributeUrl != other.heroAttributeUrl) return false
        if (promotedAttributeUrl != other.promotedAttributeUrl) return false
        if (uniqueAttributeUrls != other.uniqueAttributeUrls) return false
        if (sessionTimeString != other.sessionTimeString) return false
        if (sessionAmPmString != other.sessionAmPmString) return false
        if (sessionFullTimeString != other.sessionFullTimeString) return false

        return true
    }

    /**
     * Mixes the same fields that equals checks, with multiplier 31, and each null field adds 0, so
     * equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = session.hashCode()
        result = 31 * result + otherAttributes.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + (sessionAvailability?.hashCode() ?: 0)
        result = 31 * result + (heroAttributeUrl?.hashCode() ?: 0)
        result = 31 * result + (promotedAttributeUrl?.hashCode() ?: 0)
        result = 31 * result + uniqueAttributeUrls.hashCode()
        result = 31 * result + sessionTimeString.hashCode()
        result = 31 * result + sessionAmPmString.hashCode()
        result = 31 * result + sessionFullTimeString.hashCode()
        return result
    }

    /**
     * Copies otherAttributes so the original list is left unchanged, then removes every entry
     * equal to a common one. For [A, B, B, C] with common [A], this leaves [B, B, C], distinct
     * reduces it to [B, C], and their image URLs are stored.
     */
    fun updateWithCommonAttributes(commonAttributes: List<SessionAttributeModel>) {
        val discrinctSessionAttributes = ArrayList(otherAttributes)
        discrinctSessionAttributes.removeAll(commonAttributes.toSet())
        uniqueAttributeUrls = discrinctSessionAttributes.distinct().map { it.imageUrl }
    }

    /**
     * compareBy puts null before non-null and false before true. So at equal showtime and
     * availability, a session without a hero image sorts first.
     */
    override fun compareTo(other: SessionModel): Int {
        return compareBy<SessionModel>(
                { it.session.showtime },
                { it.sessionAvailability },
                { it.heroAttributeUrl != null },
                { it.promotedAttributeUrl != null },
                { it.otherAttributes.size }
        ).compare(this, other)
    }

}
