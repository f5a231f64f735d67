/*
 * Produces a Date header holding an HTTP-style UTC timestamp and a RequestId header holding a new
 * random UUID on every call.
 */
package nz.co.garlerex.android.movie.abc.service.restdata.headers

import com.android.volley.Header
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import java.util.Locale
import java.util.UUID

class DateAndIdProviderImpl : DateAndIdProvider {
    override fun getDateHeader(): Header {
        val date = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
                .withZoneUTC()
                .withLocale(Locale.US)
                .print(DateTime.now())
        return Header("Date", date)
    }

    override fun getRequestIdHeader(): Header {
        val requestId = UUID.randomUUID().toString()
        return Header("RequestId", requestId)
    }

}
