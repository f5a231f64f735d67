/*
 * Singleton source whose get reads the current value through SettingsFlags.supplier each time it
 * is called.
 */
package unnamed;

import java.util.List;

public final class SettingsSupplier implements SettingsSource {
    public static final SettingsSupplier INSTANCE = new SettingsSupplier();

    @Override
    public final Object get()
    {
        final List list = SettingsSources.registered;
        return SettingsFlags.supplier.current().readValue();
    }
}
