/*
 * Declares the contract for turning a concession tab entity into a ConcessionTab.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionTab
import nz.co.garlerex.android.movie.mobileApi.models.ConcessionTabEntity

internal interface ConcessionTabMapper : Mapper<ConcessionTabEntity, ConcessionTab>
