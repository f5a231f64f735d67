/*
 * Pairs a GatewayClient with a ConfigHelper built from that same client at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ConfigHolder {

    public final GatewayClient config;

    public final ConfigHelper helper;

    public ConfigHolder(@NonNull GatewayClient config) {
        this.config = config;
        helper = new ConfigHelper(config);
    }
}
