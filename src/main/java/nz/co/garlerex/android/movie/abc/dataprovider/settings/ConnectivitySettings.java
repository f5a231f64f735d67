/*
 * Collects server addresses, client identity, cache lifetime and request options in one interface.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

import java.util.Map;

/**
 * Where and how the app reaches the cinema's servers.
 */
public interface ConnectivitySettings {

    String getHostUrl();

    /** The base of the mobile API (version 1) calls. */
    String getApiV1Url();

    String getODataUrl();

    String getCdnUrl();

    String getClientId();

    String getClientClass();

    String getConnectApiToken();

    /** Minutes that fetched cinema, film and session data stays fresh. */
    int getDataRefreshMinutes();

    /** Cinemas that the app never lists. */
    String[] getExcludedCinemaIds();

    /** The headers that every call to the cinema's servers carries. */
    Map<String, String> getRequestHeaders();

    /**
     * Whether HTTP ETags are used, letting a repeat request be answered as not modified instead of
     * with the full body.
     */
    boolean isEtagEnabled();
}
