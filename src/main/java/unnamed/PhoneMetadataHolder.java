/*
 * Holds caches and sources for phone-number metadata; the two constructors fill the same fields
 * differently. The no-argument form creates two concurrent maps, the bundled metadata resource
 * path and the default resource provider. The loader form puts a concurrent map in resourcePath,
 * exposes it read-only as readOnlyCache, and keeps the loader as source.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The fields hold different kinds of values depending on the constructor used.
 */
public final class PhoneMetadataHolder {
    public final Object cache;
    public final Object source;
    public final Serializable resourcePath;
    public final Object readOnlyCache;

    public PhoneMetadataHolder() {
        MetadataResourceProvider defaultMetadataLoader = MetadataResourceProviders.DEFAULT;
        cache = new ConcurrentHashMap<>();
        source = new ConcurrentHashMap<>();
        resourcePath = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto";
        readOnlyCache = defaultMetadataLoader;
    }

    public PhoneMetadataHolder(PhoneMetaDataLoader metadataLoader) {
        resourcePath = new ConcurrentHashMap<>();
        // The unmodifiable map is a live view, so later writes to the resourcePath map show
        // through readOnlyCache.
        readOnlyCache = Collections.unmodifiableMap((Map) resourcePath);
        cache = new Object();
        source = metadataLoader;
    }
}
