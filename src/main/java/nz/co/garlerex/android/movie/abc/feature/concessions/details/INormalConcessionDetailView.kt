package nz.co.garlerex.android.movie.abc.feature.concessions.details

/**
 * Detail screen of a single concession item with no choices.
 */
interface INormalConcessionDetailView : IConcessionDetailViewModel
