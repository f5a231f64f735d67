/*
 * Wipes both image caches injected under the name "Picasso": the OkHttp disk cache and the
 * in-memory LruCache.
 */
package nz.co.garlerex.android.movie.abc.utils;

import com.google.inject.name.Named;
import com.squareup.picasso.LruCache;

import java.io.IOException;

import okhttp3.Cache;

import timber.log.Timber;
import com.google.inject.Inject;

public class PicassoUtils {
    private final Cache cache;
    private final LruCache lruCache;

    @Inject
    public PicassoUtils(@Named("Picasso") final Cache cache,
                        @Named("Picasso") final LruCache lruCache) {
        this.cache = cache;
        this.lruCache = lruCache;
    }

    public void clearOkHttpDiskCache() {
        try {
            // evictAll may throw IOException; in that case lruCache.clear() is skipped and the
            // error is only logged.
            cache.evictAll();
            lruCache.clear();
        } catch (IOException e) {
            Timber.e(e, "");
        }
    }
}
