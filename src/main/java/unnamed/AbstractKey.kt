package unnamed

/**
 * safeCast maps an element to E, or null when it does not match.
 */
abstract class AbstractKey<B : CoroutineScope.Element2, out E : B>(
    baseKey: CoroutineScope.Key<B>,
    val safeCast: OneArgFunction<CoroutineScope.Element2, E?>
) : CoroutineScope.Key<E> {
    // Nested keys all resolve to the outermost base key.
    val topLevelKey: CoroutineScope.Key<*> = if (baseKey is AbstractKey<*, *>) baseKey.topLevelKey else baseKey
}
