/*
 * Data class with a nullable Sessions array, whose equals and hashCode compare that array by
 * content.
 */
package unnamed

import java.util.Arrays

data class DealGroupDealMovieInfoEntity(val Id: String?, val Name: String?, val HoCode: String?, val Hopk: String?, val Sessions: Array<DealGroupDealSessionEntity>?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DealGroupDealMovieInfoEntity

        if (Id != other.Id) return false
        if (Name != other.Name) return false
        if (HoCode != other.HoCode) return false
        if (Hopk != other.Hopk) return false
        // Arrays.equals compares element by element, and two null arrays count as equal; the
        // generated data-class equals would compare array references only.
        if (!Arrays.equals(Sessions, other.Sessions)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = Id?.hashCode() ?: 0
        result = 31 * result + (Name?.hashCode() ?: 0)
        result = 31 * result + (HoCode?.hashCode() ?: 0)
        result = 31 * result + (Hopk?.hashCode() ?: 0)
        // Arrays.hashCode keeps the hash consistent with the content-based equality above.
        result = 31 * result + (if (Sessions != null) Arrays.hashCode(Sessions) else 0)
        return result
    }
}
