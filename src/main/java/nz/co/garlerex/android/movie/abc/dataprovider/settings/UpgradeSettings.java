/*
 * Supplies the running version and the store link used to offer an upgrade.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

public interface UpgradeSettings {

    /** The version name of the running app. */
    String getCurrentVersion();

    String getAppStoreUrl();
}
