/*
 * Supplies one Picasso memory cache for the whole process: it is built from the context on the
 * first get, and the static field returns it from every later call on any instance.
 */
package nz.co.garlerex.android.movie.abc.cache;

import android.content.Context;

import com.squareup.picasso.LruCache;

import com.google.inject.Inject;
import com.google.inject.Provider;

public class PicassoLruCache implements Provider<LruCache> {
    private final Context context;
    private static LruCache lruCache = null;

    @Inject
    public PicassoLruCache(final Context context) {
        this.context = context;
    }

    @Override
    public LruCache get() {
        if (lruCache == null) {
            lruCache = new LruCache(context);
        }
        return lruCache;
    }
}
