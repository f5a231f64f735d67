/*
 * Persists the film id, cinema id, both session ids and the flow type of the current order in
 * private SharedPreferences, so they can be read back later. Reads return null for any key that
 * was never written, and setters ignore null, so a value is removed only by clear(). The
 * SharedPreferences instance is fetched from the application context on first use and cached after
 * that.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data

import android.content.Context
import android.content.SharedPreferences
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType

class OrderStateStorageImpl @Inject constructor(val contextProvider: IContextProvider) : OrderStateStorage {
    /**
     * Filled in by the prefs getter on first access and reused after that.
     */
    private var sharedPrefs: SharedPreferences? = null

    private val prefs: SharedPreferences
        get() {
            val context = contextProvider.applicationContext

            if (sharedPrefs == null) {
                sharedPrefs = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            }
            return sharedPrefs!!
        }

    override val filmId: String?
        get() = prefs.getString(FILM_ID_KEY, null)

    override val cinemaId: String?
        get() = prefs.getString(CINEMA_ID_KEY, null)

    override val indexingSessionId: String?
        get() = prefs.getString(INDEXING_SESSION_ID_KEY, null)

    override val ticketingSessionId: String?
        get() = prefs.getString(TICKETING_SESSION_ID_KEY, null)

    override val stateMachineFlowType: StateMachineFlowType?
        get() {
            // Integer.MIN_VALUE marks a missing key. The flow type is stored by ordinal, so
            // reordering StateMachineFlowType changes what saved values mean, and an ordinal past
            // the end of values() throws.
            val ordinal: Int = prefs.getInt(STATE_MACHINE_FLOW_TYPE_KEY, Integer.MIN_VALUE)
            return if (ordinal == Integer.MIN_VALUE) {
                null
            } else StateMachineFlowType.values()[ordinal]
        }

    override fun setFilmId(filmId: String?) {
        // A null id leaves any stored id in place rather than removing it; each setter below
        // follows the same rule.
        if (filmId == null) {
            return
        }

        // apply() writes to disk asynchronously, while reads through the same prefs see the new
        // value at once.
        prefs.edit().putString(FILM_ID_KEY, filmId).apply()
    }

    override fun setCinemaId(cinemaId: String?) {
        if (cinemaId == null) {
            return
        }

        prefs.edit().putString(CINEMA_ID_KEY, cinemaId).apply()
    }

    override fun setIndexingSessionId(indexingSessionId: String?) {
        if (indexingSessionId == null) {
            return
        }

        prefs.edit().putString(INDEXING_SESSION_ID_KEY, indexingSessionId).apply()
    }

    override fun setTicketingSessionId(ticketingSessionId: String?) {
        if (ticketingSessionId == null) {
            return
        }

        prefs.edit().putString(TICKETING_SESSION_ID_KEY, ticketingSessionId).apply()
    }

    override fun setStateMachineFlowType(flowType: StateMachineFlowType?) {
        if (flowType == null) {
            return
        }

        prefs.edit().putInt(STATE_MACHINE_FLOW_TYPE_KEY, flowType.ordinal).apply()
    }

    /**
     * Removes only these five keys and leaves any other entries in the preferences file.
     */
    override fun clear() {
        prefs.edit()
                .remove(FILM_ID_KEY)
                .remove(INDEXING_SESSION_ID_KEY)
                .remove(CINEMA_ID_KEY)
                .remove(TICKETING_SESSION_ID_KEY)
                .remove(STATE_MACHINE_FLOW_TYPE_KEY)
                .apply()
    }

    companion object {
        /**
         * These strings are the names saved on the device, so changing one makes values stored
         * under the old name unreadable.
         */
        const val NAME = "order_state_storage_name"
        const val FILM_ID_KEY = "order_state_storage_film_id_key"
        const val CINEMA_ID_KEY = "order_state_storage_cinema_id_key"
        const val INDEXING_SESSION_ID_KEY = "order_state_storage_indexing_session_id_key"
        const val TICKETING_SESSION_ID_KEY = "order_state_storage_ticketing_session_id_key_key"
        const val STATE_MACHINE_FLOW_TYPE_KEY = "state_machine_flow_type_key"
    }
}
