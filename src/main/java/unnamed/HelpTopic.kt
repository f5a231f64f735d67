/*
 * Each topic keeps the text that ConvertString returns, and the two aliases at the end name this
 * same enum.
 */
package unnamed

/**
 * What a customer asks for help with during a session. [UNAVAILABLE] stands for no request being
 * possible.
 */
enum class HelpTopic(private val text: String) {
    OTHER("other"),
    FOOD_PROBLEM("food problem"),
    SEAT_PROBLEM("seat problem"),
    EXTRA_ICE("extra ice"),
    EXTRA_CONDIMENTS("extra condiments"),
    UNAVAILABLE("unavailable");

    /**
     * The topic as the help request sends it.
     */
    fun ConvertString(): String = text
}

/** The help topic under the names the help screens give it. */
typealias GetHelpTopic = HelpTopic
typealias GetHelpStatus = HelpTopic
