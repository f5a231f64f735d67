/*
 * Singleton settings source whose value is the boolean from BoolFlagProvider's supplier, cast to
 * BoolFlags and boxed.
 */
package unnamed;

import java.util.List;

public final class SettingSource implements SettingsSource {
    public static final SettingSource INSTANCE = new SettingSource();

    @Override
    public final Object getValue() {
        List allSettings = SettingsRegistry.ALL_SETTINGS;

        return Boolean.valueOf(((BoolFlags) BoolFlagProvider.INSTANCE.supplier.get()).isEnabled());
    }
}
