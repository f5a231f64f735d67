package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.BitSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the stored remote configuration, refreshing it or falling back to defaults.
 */
public final class RemoteConfigLoader extends BaseConfigLoader {

    public static boolean ready;

    public static JSONArray notCollectableList = null;
    public static BitSet notCollectableBits = null;
    public JSONObject config;

    public RemoteConfigLoader(@NonNull ConfigurationLoader configurationLoader, @NonNull Handler mainHandler) {

        JSONObject remoteConf = null;
        boolean configured = false;

        final Context context = configurationLoader.context;

        try {
            remoteConf = BaseConfigLoader.readConfig(context, "REMOTE_CONFIG");

            if (remoteConf == null) {
                new ConfigDownloader(ConfigUrl.REMOTE_CONFIG_URL, configurationLoader, mainHandler, null).start();
            } else if (!isVersionCompatible(remoteConf.optString(StoredConfigKey.CONF_VERSION.toString(), ""))) {
                BaseConfigLoader.clearConfig(context);
            } else {
                final long lastUpdate = Long.parseLong(readLastUpdate(context, "REMOTE_CONFIG"));
                if (BaseConfigLoader.needsRefresh(remoteConf, lastUpdate, ConfigType.REMOTE)) {
                    new ConfigDownloader(ConfigUrl.REMOTE_CONFIG_URL, configurationLoader, mainHandler, null).start();
                }
                configured = true;
            }
        } catch (Exception e) {
            DebugLog.error(RemoteConfigLoader.class, e);
        }

        // Let's go with default configuration
        if (!configured) {
            remoteConf = new JSONObject();

            try {
                remoteConf.put(ConfigKey.CONF_VERSION.toString(), "5.0");
                remoteConf.put(ConfigKey.CONF_REFRESH_TIME_KEY.toString(), 24 * 60 * 60);
                remoteConf.put(ConfigKey.CONF_ENDPOINT_URL.toString(), ConfigUrl.DEVICE_INFO_URL.toString());

            } catch (JSONException e) {
                DebugLog.error(RemoteConfigLoader.class, e);
            }
        }

        // Very important to load NotCollectables, makes usage of isCollectable valid.
        loadNotCollectable(remoteConf);

        config = remoteConf;

        try {
            config.toString(2);
        } catch (JSONException e) {
            DebugLog.error(RemoteConfigLoader.class, e);
        }
    }

    /**
     * Utility method to determine if a configuration field should run or not
     *
     * @param element data type to check it
     * @return true if collectable, false otherwise
     */
    public static boolean isCollectable(int element) {
        return notCollectableBits.get(element);
    }

    public static boolean isVersionCompatible(String remoteVersion) {
        return uaConfigVersionCompare(remoteVersion, "5.0") >= 0;
    }

    /**
     * Compare two version strings.
     *
     * @param ver1 version string 1
     * @param ver2 version string 2
     * @return 0 if they are the same, 1 if ver1 > ver2, -1 if ver1 < ver2
     */
    private static int uaConfigVersionCompare(String ver1, String ver2) {
        String[] vals1 = ver1.split("\\.");
        String[] vals2 = ver2.split("\\.");
        int i = 0;

        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }

        if (i < vals1.length && i < vals2.length) {
            Integer diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff);
        } else {
            return Integer.signum(vals1.length - vals2.length);
        }
    }

    /**
     * Load not collectable entries from configuration
     *
     * @param configuration configuration to load from
     */
    public static void loadNotCollectable(JSONObject configuration) {
        JSONArray notCollectableDump = configuration.optJSONArray(ConfigKey.NOT_COLLECTABLE.toString());
        if (notCollectableDump != null) {
            notCollectableList = notCollectableDump;
        }
        notCollectableBits = new BitSet(128);
        notCollectableBits.set(0, 128, true);
        for (int i = 0; notCollectableDump != null && i < notCollectableDump.length(); ++i) {
            try {
                notCollectableBits.set(notCollectableDump.getInt(i), false);
            } catch (JSONException e) {
                DebugLog.error(RemoteConfigLoader.class, e);
            }
        }
    }

}
