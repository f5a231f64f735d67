/*
 * Marker annotation readable by reflection at runtime, shown in Javadoc, and tagged with
 * AnnotationMarker.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AnnotationMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
