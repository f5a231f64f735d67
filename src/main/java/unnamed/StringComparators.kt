package unnamed

/**
 * The order the session attribute models sort their descriptions in.
 */
object StringComparators {
    /** Natural (lexicographic) order of strings. */
    @JvmStatic
    fun stringOrder(): Comparator<String> = naturalOrder()
}
