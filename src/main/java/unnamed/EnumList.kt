/*
 * A read-only list whose elements are all values of one enum type.
 */
package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

public interface EnumList<E : Enum<E>> : List<E>, KMappedMarker
