/*
 * A single developer mode flag, also reachable through AppSettings.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

public interface DevSettings {

    boolean isDevModeEnabled();
}
