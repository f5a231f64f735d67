package nz.co.garlerex.android.movie.abc.feature.concessions.details

/**
 * Detail screen of a package, whose alternate items are picked for each part.
 */
interface IPackageConcessionDetailViewModel : IConcessionDetailViewModel
