/*
 * Defaults source whose static initializer constructs ProviderSetting objects for the "BC"
 * provider under six setting names. Its constructor builds two ThreadLocals, a HashSet and a
 * HashMap, none of them assigned to a field.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Class for Defaults for factories and settings etc.
 */

public final class ProviderDefaults
        implements DefaultsSource {

    static {
        new ProviderSetting("BC", "threadLocalEcImplicitlyCa");
        new ProviderSetting("BC", "ecImplicitlyCa");

        new ProviderSetting("BC", "threadLocalDhDefaultParams");
        new ProviderSetting("BC", "DhDefaultParams");

        new ProviderSetting("BC", "acceptableEcCurves");
        new ProviderSetting("BC", "additionalEcParameters");
    }

    public ProviderDefaults() {
        new ThreadLocal<>();
        new ThreadLocal<>();
        new HashSet<>();
        new HashMap<>();
    }

}
