/*
 * Maps numeric codes and lowercase phrases to HelpTopic, falling back to UNAVAILABLE for anything
 * unmatched.
 */
package unnamed

fun Int.toGetHelpTopic(): HelpTopic = when(this) {
    0 -> HelpTopic.OTHER
    1 -> HelpTopic.FOOD_PROBLEM
    2 -> HelpTopic.SEAT_PROBLEM
    3 -> HelpTopic.EXTRA_ICE
    4 -> HelpTopic.EXTRA_CONDIMENTS
    else -> HelpTopic.UNAVAILABLE
}

/**
 * Matching is exact and case-sensitive, so "Extra Ice" or " other" yields UNAVAILABLE.
 */
fun String.toGetHelpTopic(): HelpTopic = when(this) {
    "other" -> HelpTopic.OTHER
    "seat problem" -> HelpTopic.SEAT_PROBLEM
    "extra ice" -> HelpTopic.EXTRA_ICE
    "extra condiments" -> HelpTopic.EXTRA_CONDIMENTS
    "food problem" -> HelpTopic.FOOD_PROBLEM
    else -> HelpTopic.UNAVAILABLE
}
