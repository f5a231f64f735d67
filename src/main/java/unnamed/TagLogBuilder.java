/*
 * Rejects a null tag through Validate.notNull, then gives each instance a fresh empty
 * StringBuilder; the LoggingBehavior argument is not kept.
 */
package unnamed;

import com.facebook.LoggingBehavior;
import com.facebook.internal.Validate;
import java.util.HashMap;

public final class TagLogBuilder {
    public static final HashMap<String, String> tagCache = new HashMap<>();
    public StringBuilder builder;

    public TagLogBuilder(LoggingBehavior logContext, String tag) {
        Validate.notNull(tag, "tag");
        this.builder = new StringBuilder();
    }
}
