/*
 * A sharing strategy that starts sharing at once and never stops, whatever the subscriber count
 * is.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

class EagerlySharingStarted : SharingStarted {
    /**
     * Ignores the subscription count and emits a single START, so no STOP ever follows.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flowOf(SharingCommand.START)
    override fun toString(): String = "SharingStarted.Eagerly"
}
