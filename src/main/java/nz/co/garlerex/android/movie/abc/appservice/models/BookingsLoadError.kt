/*
 * Throwable for a failed bookings load that carries the Volley error and the cached bookings,
 * which may be null.
 */
package nz.co.garlerex.android.movie.abc.appservice.models

import com.android.volley.VolleyError
import nz.co.garlerex.android.movie.abc.models.Booking

class BookingsLoadError(val volleyError: VolleyError, val cachedData: List<Booking>?) : Throwable()
