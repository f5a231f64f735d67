/*
 * Singleton source whose get returns what the current SettingsFlagHolder entry reads.
 */
package unnamed;

import java.util.List;

public final class SettingsSourceImpl implements SettingsSource {
    public static final SettingsSourceImpl INSTANCE = new SettingsSourceImpl();

    @Override // unnamed.SettingsSource
    public final Object get() {
        List list = PreferenceKeys.KEYS;
        return SettingsFlagHolder.current.get().read();
    }
}
