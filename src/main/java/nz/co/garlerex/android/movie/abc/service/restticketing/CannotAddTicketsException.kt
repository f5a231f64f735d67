/*
 * Exception carrying an optional ExtendedResultCode, which defaults to Unknown when none is given.
 */
package nz.co.garlerex.android.movie.abc.service.restticketing

import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode

class CannotAddTicketsException(val extendedResultCode: ExtendedResultCode? = ExtendedResultCode.Unknown) : Exception()
