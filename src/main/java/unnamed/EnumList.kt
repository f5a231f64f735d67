package unnamed

import kotlin.jvm.internal.markers.KMappedMarker as IteratorMarker

/**
 * A List whose elements are constants of the enum E.
 */
public interface EnumList<E : Enum<E>> : List<E>, IteratorMarker
