/*
 * Maps the JSON strings "channel" and "contact" to enum constants.
 */
package unnamed

enum class ContactChannelType(val jsonValue: String) {
    CHANNEL("channel"),
    CONTACT("contact");

    companion object {
        /**
         * Scans values in order; null or unmatched input returns null instead of throwing.
         */
        fun fromJsonValue(jsonValue: String?): ContactChannelType? {
            ContactChannelType.values()
                    .forEach { if (it.jsonValue == jsonValue) return it }
            return null
        }
    }
}
