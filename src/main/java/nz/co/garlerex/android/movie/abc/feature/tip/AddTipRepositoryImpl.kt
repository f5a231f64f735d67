/*
 * Submits a tip by passing the amount and session id straight to the REST API's setTip call.
 */
package nz.co.garlerex.android.movie.abc.feature.tip

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.service.restdata.RestDataV2Api

class AddTipRepositoryImpl @Inject constructor(private val api: RestDataV2Api) :
    AddTipRepository {

    override fun addTip(tipInCents: Long, userSessionId: String) =
        api.setTip(tipInCents, userSessionId)
}
