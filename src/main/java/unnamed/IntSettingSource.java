/*
 * Singleton settings source whose value is the reading from IntFlagProvider's current instance,
 * cast to int and boxed as Integer.
 */
package unnamed;

import java.util.List;

public final class IntSettingSource implements SettingsSource {
    public static final IntSettingSource INSTANCE = new IntSettingSource();

    @Override
    public final Object getValue() {
        List allSettings = SettingsRegistry.ALL_SETTINGS;
        return Integer.valueOf((int) IntFlagProvider.INSTANCE.get().readValue());
    }
}
