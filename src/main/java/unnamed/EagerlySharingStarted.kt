package unnamed

import kotlinx.coroutines.flow.Flow as Fusible
import kotlinx.coroutines.flow.SharingCommand as ShareCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf as SingleValueFlow

class EagerlySharingStarted : SharingStarted {
    /**
     * Ignores subscriptionCount and emits START once, so sharing begins immediately.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Fusible<ShareCommand> = SingleValueFlow(ShareCommand.START)
    override fun toString(): String = "SharingStarted.Eagerly"
}
