/*
 * Static helpers that set a colour mode on an Android Configuration and mark a file as a cache
 * group through StorageManager.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.storage.StorageManager;

import java.io.File;
import java.io.IOException;

public final class DisplayStorageCompat {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    /**
     * Passing true turns group cache behavior on, and any IOException from the platform call
     * reaches the caller.
     */
    public static void setCacheBehavior(StorageManager manager, File file) throws IOException {
        manager.setCacheBehaviorGroup(file, true);
    }
}
