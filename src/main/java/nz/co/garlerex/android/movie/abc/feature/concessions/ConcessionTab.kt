/*
 * A mutable holder that starts with id 0, no name and an empty item array, never null.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * One tab of the cinema's concession menu: its id, its name and the items listed under it.
 */
class ConcessionTab {
    var Id: Int = 0
    var Name: String? = null
    var ConcessionItems: Array<ConcessionItem> = emptyArray()
}
