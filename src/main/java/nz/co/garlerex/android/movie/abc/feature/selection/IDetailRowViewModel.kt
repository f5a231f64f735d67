/*
 * Only title is non-null, so a view must allow any of the three detail texts to be null.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import nz.co.garlerex.android.movie.abc.observables.ObservableField

/**
 * One row of a detail list: its kind picks the view, and the texts are shown where the view has
 * room for them.
 */
interface IDetailRowViewModel {
    /**
     * Declared by each row class, as ListHeadingRowViewModel and SectionHeadingRowViewModel do.
     */
    val rowType: DetailRowType
    val title: ObservableField<CharSequence>
    val primaryDetail: ObservableField<CharSequence?>
    val secondaryDetail: ObservableField<CharSequence?>
    val additionalInformation: ObservableField<CharSequence?>
}
