/*
 * Declares the contract for turning a list of booking tag entities into one BookingTagInfo.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.models.BookingTagInfo
import nz.co.garlerex.android.movie.mobileApi.models.BookingTagInfoEntity

internal interface BookingTagInfoMapper : Mapper<List<BookingTagInfoEntity>, BookingTagInfo>
