/*
 * Supplies one Picasso instance for the whole process, built lazily on the first get from the
 * named disk cache, the named memory cache and the injected interceptor. The disk cache and
 * interceptor are fitted to an OkHttp client that Picasso downloads through. Because the instance
 * is static, later providers return that same Picasso rather than one wired with their own
 * collaborators. Every get also clears the interceptor's failed-request record before handing
 * Picasso out.
 */
package nz.co.garlerex.android.movie.abc.cache;

import android.content.Context;

import com.google.inject.name.Named;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.google.inject.Inject;
import com.google.inject.Provider;

public class PicassoCacheProvider implements Provider<Picasso> {
    public static final String PICASSO = "Picasso";
    private final InterceptorWithCache interceptorWithCache;

    @Inject
    public PicassoCacheProvider(final Context context,
                                @Named(PICASSO) final Cache okHttpDiskCache,
                                @Named(PICASSO) final LruCache lruCache,
                                final InterceptorWithCache interceptorWithCache) {

        this.context = context;
        this.okHttpDiskCache = okHttpDiskCache;
        this.lruCache = lruCache;
        this.interceptorWithCache = interceptorWithCache;
    }

    private static Picasso picasso;
    private final Cache okHttpDiskCache;
    private final LruCache lruCache;
    private final Context context;

    private void createPicassoSingletonIfNecessary() {
        if (picasso == null) {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.cache(okHttpDiskCache);
            clientBuilder.addInterceptor(interceptorWithCache);
            OkHttpClient okHttpClient = clientBuilder.build();

            OkHttp3Downloader okHttpDownloader = new OkHttp3Downloader(okHttpClient);
            Picasso.Builder picassoBuilder = new Picasso.Builder(context);
            picassoBuilder.memoryCache(lruCache);
            picassoBuilder.downloader(okHttpDownloader);
            picasso = picassoBuilder.build();
        }
    }

    @Override
    public Picasso get() {
        createPicassoSingletonIfNecessary();
        // Runs on each call, even when the singleton already exists, so every consumer starts with
        // that record cleared.
        interceptorWithCache.clearFailedRequestsCache();
        return picasso;
    }
}
