/*
 * Singleton settings source whose get returns the flag value of the shared registry's current
 * entry, looked up again on every call.
 */
package unnamed;

import java.util.List;

public final class ConfigValueSupplier implements SettingsSource {
    public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();

    @Override // unnamed.SettingsSource
    public final Object get() {
        List list = PreferenceKeys.KEYS;
        return FlagRegistry.SHARED.current().flagValue();
    }
}
