/*
 * Supplies one OkHttp disk cache for the process, stored in a picasso-cache folder under the app's
 * cache directory and sized from the space on that volume; the static field keeps the first cache
 * for all later calls.
 */
package nz.co.garlerex.android.movie.abc.cache;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

import okhttp3.Cache;

import com.google.inject.Inject;
import com.google.inject.Provider;

public class PicassoDiskCacheProvider implements Provider<Cache> {
    private static final String PICASSO_CACHE = "picasso-cache";
    private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;
    private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;

    private final Context context;
    private static Cache cache = null;

    @Inject
    public PicassoDiskCacheProvider(final Context context) {
        this.context = context;
    }

    private long calculateDiskCacheSize(final File dir) {
        // The minimum is kept when StatFs rejects the path with IllegalArgumentException.
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            // Total volume bytes are block count times block size; a 10 GiB volume gives about 205
            // MiB, clamped down to 50 MiB, and a 100 MiB volume gives 2 MiB, raised to 5 MiB.
            long diskSize = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // Use 1/50 of the total disk space
            size = diskSize / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min/max size for disk cache.
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    private File createDefaultCacheDir(final Context context) {
        File cache = new File(context.getCacheDir(), PICASSO_CACHE);
        if (!cache.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cache.mkdirs();
        }
        return cache;
    }

    @Override
    public Cache get() {
        if (cache == null) {
            File dir = createDefaultCacheDir(context);
            cache = new Cache(dir, calculateDiskCacheSize(dir));
        }
        return cache;
    }
}
