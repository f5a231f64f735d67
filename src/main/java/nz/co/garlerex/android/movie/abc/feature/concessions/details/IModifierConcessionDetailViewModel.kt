package nz.co.garlerex.android.movie.abc.feature.concessions.details

/**
 * Detail screen of a item with modifier groups to pick from.
 */
interface IModifierConcessionDetailViewModel : IConcessionDetailViewModel
