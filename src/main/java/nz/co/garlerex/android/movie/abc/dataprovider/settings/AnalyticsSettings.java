/*
 * A single flag for analytics tracking, inherited by AppSettings.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

public interface AnalyticsSettings {

    boolean enableAnalyticsTracking();
}
