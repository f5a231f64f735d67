/*
 * Declares the contract for turning one concession discount entity into a ConcessionDiscountInfo.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionDiscountInfo
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionDiscountEntity

internal interface ConcessionDiscountMapper: Mapper<ConcessionDiscountEntity, ConcessionDiscountInfo>
