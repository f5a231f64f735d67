package unnamed;

/**
 * Config contract exposing an app instance, a measurement config object and an integer version.
 */
public interface MeasurementConfig extends ConfigBase {
    AppInstance getAppInstance();

    com.google.android.gms.internal.measurement.h0 getConfig();

    int getVersion();
}
