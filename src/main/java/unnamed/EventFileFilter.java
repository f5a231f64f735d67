/*
 * A file name filter whose test depends on the mode given at construction. Mode 1 accepts names
 * that start with "event" and do not end with "_". Other non-zero modes accept any name starting
 * with "event".
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int i) {
        this.mode = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.mode) {
            case 0:
                return str.startsWith("");
            case 1:
                Charset charset = ReportPersistence.CHARSET;
                // For example, "event12" is accepted and "event12_" is rejected.
                return str.startsWith("event") && !str.endsWith("_");
            default:
                Charset charset2 = ReportPersistence.CHARSET;
                return str.startsWith("event");
        }
    }
}
