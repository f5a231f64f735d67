package unnamed

/**
 * Wraps a signed Byte but orders and prints it as 0..255.
 */
class UByte(val data: Byte) : Comparable<UByte> {
    companion object {
        /**
         * Masking with 0xFF drops the sign, so byte -1 prints "255".
         */
        inline fun toUnsignedString(b: Byte): String = (b.toInt() and 0xFF).toString()
    }

    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     */
    public override operator fun compareTo(other: UByte): Int = (data.toInt() and 0xFF).compareTo(other.data.toInt() and 0xFF)

    override fun equals(other: Any?): Boolean = other is UByte && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = toUnsignedString(data)
}
