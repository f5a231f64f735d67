/*
 * T is out, so a subtype's heading serves where a supertype's is expected.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

/**
 * The heading of a detail list, about the item the list is for.
 */
interface IListHeadingRowViewModel<out T> : IDetailRowViewModel {
    val target: T
}
