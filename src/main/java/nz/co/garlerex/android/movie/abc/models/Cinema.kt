/*
 * Each concession check asks the operator list first, and uses the cinema's own hasConcessions
 * only when there are no operators. The address and default-operator getters are worked out again
 * on every read; for example, address1 "A", a blank address2 and city "C" give "A, C".
 */
package nz.co.garlerex.android.movie.abc.models

/**
 * A cinema of the chain. Filled property by property from the mobile API's cinema, so every
 * property has a setter and the class a no-argument constructor.
 */
class Cinema {
    /**
     * Non-null and empty until set, unlike the other fields here.
     */
    var id: String = ""
    var name: String? = null
    var description: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var phoneNumber: String? = null
    var parkingInfo: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var regionCode: String? = null
    var loyaltyCode: String? = null
    var currencyCode: String? = null
    /**
     * Nullable, and the concession checks treat null as false.
     */
    var hasConcessions: Boolean? = null
    /**
     * Defaults to an empty list, never null, so the checks call isEmpty and any on it directly.
     */
    var cinemaOperators: List<CinemaOperator> = emptyList()

    /**
     * The address parts that are present, joined with ", ".
     */
    val addressesSingleLine: String
        get() = listOf(address1, address2, city).filter { !it.isNullOrBlank() }.joinToString(", ")

    /**
     * The operator marked as default, else the first one.
     */
    val defaultCinemaOperator: CinemaOperator?
        get() = cinemaOperators.firstOrNull { it.isDefault } ?: cinemaOperators.firstOrNull()

    /**
     * The first operator with an equal id wins, and no match gives null.
     */
    fun getCinemaOperatorById(id: String?): CinemaOperator? = cinemaOperators.firstOrNull { it.id == id }

    /**
     * Whether any operator delivers food and drink to the seat; without operators, whether the
     * cinema sells concessions at all.
     */
    fun hasDeliveryConcessions(): Boolean =
            if (cinemaOperators.isEmpty()) hasConcessions == true else cinemaOperators.any { it.hasDeliveryConcessions }

    /**
     * Whether any operator has food and drink to pick up; without operators, whether the cinema
     * sells concessions at all.
     */
    fun hasPickupConcessions(): Boolean =
            if (cinemaOperators.isEmpty()) hasConcessions == true else cinemaOperators.any { it.hasPickupConcessions }
}
