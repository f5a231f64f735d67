/*
 * Groups cinema ids under one site group id and name; both add methods write into the same
 * HashSet, so a repeated id is stored once.
 */
package nz.co.garlerex.android.movie.mobileApi.models

/**
 * Maps cinema ids to Site Group ids
 */
class SiteGroupEntity(
        val id: String,
        val name: String) {

    /**
     * Mutable and exposed directly, so callers can change it without the add methods; toString
     * prints it in set iteration order.
     */
    val cinemaIds: HashSet<String> = HashSet()

    fun addCinemaId(id: String) {
        cinemaIds.add(id)
    }

    fun addCinemaIds(ids: Collection<String>) {
        cinemaIds.addAll(ids)
    }

    override fun toString(): String {
        return "SiteGroupEntity{" +
                "cinemaIds=" + cinemaIds +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}'
    }

    companion object {

        val ALL_REGIONS_ID = ""
    }
}
