/*
 * Names the kinds of in-app message and maps a raw string to one, falling back to Unknown.
 */
package nz.co.garlerex.android.movie.abc.models

enum class InAppMessageType {
    Unknown,
    Update,
    Info;

    companion object {
        fun from(s: String?): InAppMessageType {
            // valueOf needs an exact, case-sensitive name. A null s throws at !!, and a name that
            // does not match throws IllegalArgumentException. Both are caught and return Unknown,
            // so "Update" gives Update but "update" gives Unknown.
            return try {
                valueOf(s!!)
            } catch (t: Throwable) {
                Unknown
            }
        }
    }
}
