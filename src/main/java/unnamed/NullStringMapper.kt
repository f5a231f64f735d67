package unnamed

/**
 * Maps any string to no value.
 */
object NullStringMapper : (String) -> MappedValue? {
    /**
     * Returns null for every input, so callers always get no mapping.
     */
    override operator fun invoke(s: String): MappedValue? = null
}
