/*
 * Merges booking modifiers that share an id, summing their quantities into a single entry.
 */
@file:JvmName("BookingModifierEntityKt")

package nz.co.garlerex.android.movie.mobileApi.models

fun Array<BookingModifierEntity>.mergeModifiers(): Array<BookingModifierEntity> {
    // Groups keep the order in which each id first appears, and each group keeps its first entry's
    // other fields. For example, A(2), B(1), A(3) become A(5), B(1). Modifiers with a null id are
    // merged together.
    return this.groupBy { it.id }
        .map { it.value.first().copy(quantity = it.value.sumBy { item -> item.quantity }) }
        .toTypedArray()
}
