/*
 * Value holder pairing a contact id with a stability flag, with equality and hashing over both
 * fields.
 */
package unnamed

class ContactIdUpdate(
    val contactId: String,
    val isStable: Boolean
) {
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other is ContactIdUpdate -> {
                if (contactId != other.contactId) {
                    false
                } else {
                    isStable == other.isStable
                }
            }
            else -> false
        }

    override fun hashCode(): Int {
        val result = contactId.hashCode()
        // A stable update adds 1 to the hash, so the same id hashes one apart when stable and when
        // unstable.
        return 31 * result + (if (isStable) 1 else 0)
    }

    override fun toString(): String {
        return "ContactIdUpdate(contactId=$contactId, isStable=$isStable)"
    }
}
