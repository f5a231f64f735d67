/*
 * Builds the RAMP config in its constructor. If no config is cached it starts a ConfigFetcher and
 * uses the defaults. If a cached config exists but isStale judges it stale, it starts a fetch yet
 * keeps the cached copy. Any exception on this path is logged and replaced by the default config,
 * and the result is stored in the public config field. Each default entry is closed, with ramp
 * threshold 0, minimum version 4.4.0 and empty exclusion, app-id and app-source lists, and the
 * defaults also carry a refresh time of 7200.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the RAMP config from the cache, fetching it again when it is missing or stale.
 */
public final class RampConfigLoader extends ConfigBase {

    /**
     * The constructor leaves this non-null, holding either the cached config or the default one.
     */
    public JSONObject config;

    public RampConfigLoader(@NonNull ConfigContext configContext, @NonNull Handler handler) {
        super();

        ConfigKey.CONF_REFRESH_TIME_KEY.toString();

        Context rawParams = configContext.context;

        JSONObject config;

        try {
            config = readCachedConfig(rawParams, "RAMP_CONFIG");
            if(config == null) {
                new ConfigFetcher(ConfigUrls.RAMP_CONFIG_URL, configContext, handler, null).fetch();

                // If we're in the middle of fetching the config for the first time, we're going to
                // use the default config.
                config = defaultConfig();
            } else {
                String timestamp = readCachedTimestamp(rawParams, "RAMP_CONFIG");
                // A null or non-numeric timestamp throws NumberFormatException here, which the
                // catch below turns into the default config.
                long parsedTimestamp = Long.parseLong(timestamp);

                if(isStale(config,
                        parsedTimestamp,
                        ConfigCategory.RAMP)) {
                    // A stale config is still used for now; the fetch is only started here.
                    new ConfigFetcher(ConfigUrls.RAMP_CONFIG_URL, configContext, handler, null).fetch();
                }
            }
        } catch(Exception e) {
            // Every failure in the try block, including one from starting a fetch, ends with the
            // default config.
            ErrorLogger.logError(RampConfigLoader.class, e);
            config = defaultConfig();
        }

        this.config = config;
        try {
            config.toString(2);
        } catch (JSONException e) {

        }
    }

    /**
     * Creates the default config JSONObject.
     * @return default config
     */
    public final JSONObject defaultConfig() {
        JSONObject rawConfig = new JSONObject();
        try {
            rawConfig.put("", defaultEntry());
            rawConfig.put("", defaultEntry());
            rawConfig.put("", defaultEntry());
            rawConfig.put("", defaultEntry());
            rawConfig.put(ConfigKey.CONF_REFRESH_TIME_KEY.toString(), 7200);
        } catch (JSONException e) {
            // On failure the partly filled object is still returned.
            ErrorLogger.logError(RampConfigLoader.class, e);
        }

        return rawConfig;
    }

    /**
     * Each call builds a new object with its own arrays, so default entries share no mutable
     * state.
     */
    public static JSONObject defaultEntry() {
        JSONObject entryConfig = new JSONObject();
        try {
            entryConfig.put(ConfigKey.OPEN.toString(), false);
            entryConfig.put(ConfigKey.RAMP_THRESHOLD.toString(), 0);
            entryConfig.put(ConfigKey.MIN_VERSION.toString(), "4.4.0");
            entryConfig.put(ConfigKey.EXCLUDED.toString(), new JSONArray());
            entryConfig.put(ConfigKey.APP_IDS.toString(), new JSONArray());
            entryConfig.put(ConfigKey.APP_SOURCES.toString(), new JSONArray());
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        return entryConfig;
    }

}
