/*
 * Producers send events of any type into an unbounded channel, and many collectors receive them
 * through one shared flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

class SharedEventHub(coroutineScope: CoroutineScope) {

     // Global channel to represent all events
    val channel = Channel<Any>(Channel.UNLIMITED) 

    /**
     * The flow starts on the first subscriber, and with zero replay, late subscribers miss earlier
     * events.
     */
    val sharedFlow = channel.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Lazily, 0)
}
