/*
 * Sealed base type, so a when over its subclasses can be checked for exhaustiveness.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

sealed class ConcessionAvailabilityStatus
