package unnamed

internal open class CollectionUtils : ArrayUtils() {
    companion object {
        /**
         * Returns the size of [iterable] when it is a [Collection], otherwise [default].
         */
        @JvmStatic
        fun <T> sizeOrDefault(iterable: Iterable<T>, default: Int): Int {
            // Other iterables are not traversed, so their size is unknown here.
            return if (iterable is Collection<*>) iterable.size else default
        }

        /**
         * Joins the inner iterables in list order into a new list.
         */
        @JvmStatic
        fun <T> ArrayList<out Iterable<T>>.flatten(): ArrayList<T> {
            val result = ArrayList<T>()

            for (item in this) {
                result.addAll(item)
            }
            return result
        }
    }

}
