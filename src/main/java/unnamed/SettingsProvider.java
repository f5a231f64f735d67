package unnamed;

import java.util.List;

public final class SettingsProvider implements SettingsSource {
    public static final SettingsProvider instance = new SettingsProvider();

    @Override
    public final Object loadSettings() {
        // Reading the registry list makes sure its class is initialized.
        List flags = SettingsFlagRegistry.flags;
        // Returns the current value of the supplier's object, fetched fresh on every call.
        return SettingsFlagSupplier.instance.get().currentValue();
    }
}
