/*
 * Sealed base for the availability states a selling time restriction holds.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.sellinglimits

sealed class SellingAvailability
