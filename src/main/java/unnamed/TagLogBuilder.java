package unnamed;

import java.util.HashMap;

public final class TagLogBuilder {
    /**
     * A static map shared by all instances and threads.
     */
    public static final HashMap<String, String> tagCache = new HashMap<>();
    public StringBuilder builder;

    public TagLogBuilder(LogContext logContext, String tag) {
        // Only tag is checked; the log context is ignored.
        Preconditions2.checkNotNull(tag, "tag");
        this.builder = new StringBuilder();
    }
}
