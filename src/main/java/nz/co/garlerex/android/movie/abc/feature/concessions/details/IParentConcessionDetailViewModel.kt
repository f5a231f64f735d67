package nz.co.garlerex.android.movie.abc.feature.concessions.details

/**
 * Detail screen of a parent item, where one or more of its alternate items are picked.
 */
interface IParentConcessionDetailViewModel : IConcessionDetailViewModel
