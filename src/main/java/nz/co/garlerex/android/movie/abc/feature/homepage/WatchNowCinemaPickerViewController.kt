/*
 * Both flags are observable, so the dialog's bound views redraw as loading ends or a search finds
 * nothing.
 */
package nz.co.garlerex.android.movie.abc.feature.homepage

import androidx.databinding.ObservableField

/**
 * The state the cinema picker dialog shows: still loading, or a search that found nothing.
 */
interface WatchNowCinemaPickerViewController {
    val loading: ObservableField<Boolean>
    val emptySearchResults: ObservableField<Boolean>
}
