/*
 * Singleton source whose get returns the value of the ServiceConfig obtained from
 * ServiceConfigFlags.holder.supplier on each call.
 */
package unnamed;

import java.util.List;

public final class ServiceConfigSupplier implements SettingsSource {

    public static final ServiceConfigSupplier INSTANCE = new ServiceConfigSupplier();

    @Override
    public final Object get() {
        final List list = SettingsSources.registered;
        return ((ServiceConfig) ServiceConfigFlags.holder.supplier.obtain()).value();
    }
}
