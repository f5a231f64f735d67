package unnamed

import nz.co.garlerex.android.movie.mobileApi.models.ConcessionTabEntity

/**
 * Equality and hashing are written out because generated data class versions would compare the
 * arrays by reference.
 */
data class DealGroup(var Id : Int?,
                     var DealGroupDescription: String?,
                     var AcceptanceCriteria: DealGroupAcceptanceCriteriaEntity?,
                     var Components: DealGroupDealComponentsEntity?,
                     var MatchingMovies : Array<DealGroupMovieInfo>?,
                     var MatchingConcessions : Array<ConcessionTabEntity>?) {

    // Arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance is never equal.
        if (javaClass != other?.javaClass) return false
        other as DealGroup
        if (Id != other.Id) return false
        if (DealGroupDescription != other.DealGroupDescription) return false
        if (AcceptanceCriteria != other.AcceptanceCriteria) return false
        if (Components != other.Components) return false
        if (!MatchingMovies.contentEquals(other.MatchingMovies)) return false
        if (!MatchingConcessions.contentEquals(other.MatchingConcessions)) return false
        return true
    }

    override fun hashCode(): Int {
        // A null Id and null fields each add 0 to the hash.
        var result = Id ?: 0
        result = 31 * result + (DealGroupDescription?.hashCode() ?: 0)
        result = 31 * result + (AcceptanceCriteria?.hashCode() ?: 0)
        result = 31 * result + (Components?.hashCode() ?: 0)
        // Content hashes keep hashCode consistent with the content-based equals.
        result = 31 * result + (MatchingMovies?.contentHashCode() ?: 0)
        result = 31 * result + (MatchingConcessions?.contentHashCode() ?: 0)
        return result
    }

    /**
     * contentToString lists array elements and prints null for a null array.
     */
    override fun toString(): String =
        "DealGroupEntity(Id=$Id, DealGroupDescription=$DealGroupDescription, AcceptanceCriteria=$AcceptanceCriteria, " +
            "Components=$Components, MatchingMovies=${MatchingMovies.contentToString()}, " +
            "MatchingConcessions=${MatchingConcessions.contentToString()})"
}
