/*
 * A three-part version with each part in 0..255, packed into one int that drives comparison,
 * equality and hashing.
 */
package unnamed

class Version(
    public val major: Int,
    public val minor: Int,
    public val patch: Int
) : Comparable<Version> {
    /**
     * Patch defaults to 0.
     */
    constructor(major: Int, minor: Int) : this(major, minor, 0)

    public companion object {
        @JvmField
        val CURRENT = Version(1, 9, 10)
    }

    override fun toString(): String = "$major.$minor.$patch"

    override fun compareTo(other: Version): Int {
        // The subtraction cannot overflow, since both packed values lie in 0..16777215.
        return packed - other.packed
    }

    val packed: Int

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // For example, 1.9.10 packs to 65536 + 2304 + 10 = 67850.
        packed = ((major shl 16) + (minor shl 8) + patch)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? Version)?.packed == packed
    }

    override fun hashCode(): Int {
        return packed
    }
}
