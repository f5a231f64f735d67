/*
 * Holds one deal group as Gson deserializes it, with every field nullable and mutable so that
 * absent JSON keys stay null. Two fields are arrays, so equals, hashCode and toString are written
 * by hand to use array contents. The three must be kept in step whenever a field is added.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import nz.co.garlerex.android.movie.mobileApi.models.ConcessionTabEntity

data class DealGroup(@SerializedName("Id") var id : Int?,
                     @SerializedName("DealGroupDescription") var dealGroupDescription: String?,
                     @SerializedName("AcceptanceCriteria") var acceptanceCriteria: DealGroupAcceptanceCriteriaEntity?,
                     @SerializedName("Components") var components: DealGroupDealComponentsEntity?,
                     @SerializedName("MatchingMovies") var matchingMovies : Array<DealGroupMovieInfo>?,
                     @SerializedName("MatchingConcessions") var matchingConcessions : Array<ConcessionTabEntity>?) {

    // Arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of a subclass never equals a DealGroup.
        if (javaClass != other?.javaClass) return false
        other as DealGroup
        if (id != other.id) return false
        if (dealGroupDescription != other.dealGroupDescription) return false
        if (acceptanceCriteria != other.acceptanceCriteria) return false
        if (components != other.components) return false
        // contentEquals counts two null arrays as equal, but a null array and an empty one as
        // unequal.
        if (!matchingMovies.contentEquals(other.matchingMovies)) return false
        if (!matchingConcessions.contentEquals(other.matchingConcessions)) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id and null fields each add 0 to the hash.
        var result = id ?: 0
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, id 2 and a description hash of 5 give 2*31+5 = 67 before the remaining four
        // steps.
        result = 31 * result + (dealGroupDescription?.hashCode() ?: 0)
        result = 31 * result + (acceptanceCriteria?.hashCode() ?: 0)
        result = 31 * result + (components?.hashCode() ?: 0)
        result = 31 * result + (matchingMovies?.contentHashCode() ?: 0)
        result = 31 * result + (matchingConcessions?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Prints the array elements through contentToString, under the label DealGroupEntity.
     */
    override fun toString(): String =
        "DealGroupEntity(id=$id, dealGroupDescription=$dealGroupDescription, acceptanceCriteria=$acceptanceCriteria, " +
            "components=$components, matchingMovies=${matchingMovies.contentToString()}, " +
            "matchingConcessions=${matchingConcessions.contentToString()})"
}
