/*
 * Builds and sends the pairing request for a PairingCoordinator on whatever thread runs it. It
 * appends the selected status objects to the coordinator's payload array, picks an encoded or
 * plain JSON body from the ramp config, and posts it with the coordinator's request config and
 * callback. Failures are only logged.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PairingSendTask implements Runnable {
    public final PairingCoordinator coordinator;
    public final JSONObject options;

    public PairingSendTask(PairingCoordinator pairingCoordinator, JSONObject options) {
        this.coordinator = pairingCoordinator;
        this.options = options;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JSONObject body;
        PairingCoordinator pairingCoordinator = this.coordinator;
        PairingStatus pairingStatus = pairingCoordinator.primaryStatus;
        JSONObject options = this.options;
        // Each status is added only if it is non-null and its option flag is true; a missing flag
        // defaults to false.
        if (pairingStatus != null && options.optBoolean(CountryDomain.AC.toString(), false)) {
            pairingCoordinator.payload.put(pairingCoordinator.primaryStatus.toJson());
        }
        if (pairingCoordinator.secondaryStatus != null && options.optBoolean(CountryDomain.GY.toString(), false)) {
            pairingCoordinator.payload.put(pairingCoordinator.secondaryStatus.toJson());
        }
        if (pairingCoordinator.tertiaryStatus != null && options.optBoolean(CountryDomain.MG.toString(), false)) {
            pairingCoordinator.payload.put(pairingCoordinator.tertiaryStatus.toJson());
        }
        try {
            ConfigManager configManager = ConfigManager.getInstance();
            // Creates the ramp config loader on first use and keeps it on the shared
            // ConfigManager.
            if (configManager.rampConfig == null) {
                configManager.rampConfig = new RampConfigLoader(configManager.context, configManager.settings);
            }
            JSONObject rampSection = configManager.rampConfig.config.optJSONObject("s");
            // Encoding applies only when the "s" section exists and its threshold is below zero; a
            // missing threshold reads as 0, which gives the plain body.
            boolean encoded = rampSection != null && rampSection.optInt(ConfigKey.RAMP_THRESHOLD.toString(), 0) < 0;
            if (encoded) {
                body = PayloadEncoder.encode(pairingCoordinator.pairingId, pairingCoordinator.payload);
            } else {
                String pairingId = pairingCoordinator.pairingId;
                JSONArray payload = pairingCoordinator.payload;
                body = new JSONObject();
                body.put("pairing_id", pairingId);
                body.put("s", payload);
            }
            JsonRequest request = new JsonRequest(ConfigUrls.PRODUCTION_JSON_URL, body, encoded, pairingCoordinator.requestConfig, pairingCoordinator.requestCallback);
            request.send();
        } catch (Exception e) {
            // Any exception, including JSON errors from put, is logged here and not rethrown.
            ErrorLogger.log(PairingCoordinator.class, e);
        }
    }
}
