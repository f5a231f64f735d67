/*
 * A value type whose equality and hash use both the ID and the settings string. Two instances are
 * equal only when both fields match.
 */
package unnamed

class TerritorySetting(val id: String, val settings: String) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is TerritorySetting) return false

        if (this.id != other.id) return false
        if (this.settings != other.settings) return false

        return true
    }

    override fun hashCode(): Int {
        var hashCode = id.hashCode()

        // Combines the two field hashes as 31 times the ID hash plus the settings hash, so
        // swapping the values usually changes the result.
        hashCode = hashCode * 31 + settings.hashCode()

        return hashCode
    }

    override fun toString(): String {
        val sb = StringBuilder("TerritorySettingStorageModel(id=")
        sb.append(id)
        sb.append(", settings=")
        sb.append(settings)
        sb.append(')')
        return sb.toString()
    }
}
