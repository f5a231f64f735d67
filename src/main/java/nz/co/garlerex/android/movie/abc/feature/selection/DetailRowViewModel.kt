/*
 * Each row gets its own fresh ObservableField for each of the four texts, so a subclass adds only
 * rowType and any extra fields it needs.
 */
package nz.co.garlerex.android.movie.abc.feature.selection

import nz.co.garlerex.android.movie.abc.observables.ObservableField

/**
 * The texts every detail row has, all empty until set; subclasses give the row type.
 */
abstract class DetailRowViewModel : IDetailRowViewModel {
    /**
     * Typed non-null, though it starts unset, unlike the three nullable details below.
     */
    override val title: ObservableField<CharSequence> = ObservableField()
    override val primaryDetail: ObservableField<CharSequence?> = ObservableField()
    override val secondaryDetail: ObservableField<CharSequence?> = ObservableField()
    override val additionalInformation: ObservableField<CharSequence?> = ObservableField()
}
