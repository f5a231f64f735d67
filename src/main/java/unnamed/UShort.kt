/*
 * Wraps a Short and reads it as unsigned, in the range 0..65535, for comparison and for text.
 */
package unnamed

/**
 * An unsigned 16-bit integer.
 */
class UShort (val value: Short) : Comparable<UShort> {

	companion object {

		@JvmStatic
		fun toUnsignedString (s: Short): String {
			// Masking with 0xFFFF maps -1 to 65535.
			return (s.toInt () and 0xFFFF).toString ()
		}
	}

	/**
	 * Because of the mask, a stored -1 (65535) compares above 1.
	 */
	override fun compareTo (other: UShort): Int = (value.toInt () and 0xFFFF).compareTo (other.value.toInt () and 0xFFFF)

	override fun equals (other: Any?): Boolean = (other is UShort) && (value == other.value)

	override fun hashCode (): Int = value.hashCode ()

	override fun toString (): String = toUnsignedString (value)
}
