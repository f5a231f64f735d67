/*
 * Kinds of concession item, copied onto each ConcessionEditRequest from the concession's type.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

enum class ConcessionItemType {
    NORMAL,
    PARENT,
    PACKAGE,
    PACKAGE_SIMPLE,
    MODIFIER
}
