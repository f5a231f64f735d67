/*
 * Builds every Timeout as a PassiveTimeout. A timeout is made either unstarted, with the refresh
 * minutes from the injected connectivity settings, or already started, with minutes the caller
 * passes.
 */
package nz.co.garlerex.android.movie.abc.utils;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.ConnectivitySettings;

/**
 * Makes the cache timeouts, which by default last for the configured data refresh interval.
 */
public class TimeoutFactory {

    private final ConnectivitySettings connectivitySettings;

    @Inject
    public TimeoutFactory(ConnectivitySettings connectivitySettings) {
        this.connectivitySettings = connectivitySettings;
    }

    /**
     * A timeout not yet started.
     */
    public Timeout create() {
        // The minutes are read from the settings on each call and handed over as an int, so a
        // later change to the setting reaches only timeouts created after it.
        return new PassiveTimeout(connectivitySettings.getDataRefreshMinutes());
    }

    /**
     * A timeout of the given minutes, started now.
     */
    public Timeout start(int minutes) {
        Timeout timeout = new PassiveTimeout(minutes);
        // The timeout is started before it is returned, so its span counts from this call.
        timeout.start();
        return timeout;
    }
}
