/*
 * Supplies two Volley headers for each outgoing request, one for each call.
 */
package nz.co.garlerex.android.movie.abc.service.restdata.headers;

import com.android.volley.Header;

/**
 * The date and the unique id that each signed request carries.
 */
public interface DateAndIdProvider {
    Header getDateHeader();

    Header getRequestIdHeader();
}
