/*
 * Abstract holder for an optional title and a list of items that starts empty.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

abstract class TabItemBase<T> {
    var title: String? = null
    var items: List<T> = ArrayList()
}
