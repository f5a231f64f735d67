/*
 * Immutable builder for flag definitions against one Uri: the flag methods wrap this builder with
 * a name and a default value, and the with-methods return fresh copies instead of changing this
 * one.
 */
package unnamed;

import android.net.Uri;

/**
 * The class that allows specifying which flags to evaluate, along with possible
 * server-side overrides and caching behavior.
 */
public final class ConfigBuilder {
    /**
     * Prefix and suffix always start empty here; the two booleans are stored as given.
     */
    public ConfigBuilder(Uri uri, boolean gservicesSkipped, boolean skipCache) {
        prefix = "";
        suffix = "";
        this.uri = uri;
        this.gservicesSkipped = gservicesSkipped;
        this.skipCache = skipCache;
    }

    /**
     * Both the gservicesSkipped and the skipCache flags default to false.
     */
    public ConfigBuilder(Uri uri) {
        this(uri, false, false);
    }

    /**
     * The long default is boxed before it is handed to the Values wrapper.
     */
    public final Values longFlag(long long1, String s) {
        return new Values(this, s, Long.valueOf(long1));
    }

    public final StateRecord stringFlag(String s, String s1) {
        return new StateRecord(this, s, s1);
    }

    public final SerializerValue booleanFlag(String s, boolean flag) {
        return new SerializerValue(this, s, Boolean.valueOf(flag));
    }

    /**
     * Keeps the current gservicesSkipped and forces skipCache to true on the copy.
     */
    public final ConfigBuilder withSkipCache() {
        boolean flag = gservicesSkipped;
        return new ConfigBuilder(uri, flag, true);
    }

    /**
     * Throws IllegalStateException when a non-empty prefix is set; otherwise keeps skipCache and
     * sets gservicesSkipped on a copy.
     */
    public final ConfigBuilder skipGservices() {
        if (prefix.isEmpty()) {
            boolean flag = skipCache;
            return new ConfigBuilder(uri, true, flag);
        } else {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        }
    }

    public final Uri uri;
    public final String prefix;
    public final String suffix;
    public final boolean gservicesSkipped;
    public final boolean skipCache;
}
