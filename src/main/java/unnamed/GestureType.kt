package unnamed

/**
 * Enum for types of gestures used for interactions.
 */
public enum class GestureType(private val `value`: String) {
    TAP("tap"),

    SWIPE("swipe"),

    HOLD("hold");

    /**
     * Prints the lowercase value, so TAP gives "tap" rather than "TAP".
     */
    override fun toString(): String = value

    public companion object
}
