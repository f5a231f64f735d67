package unnamed

class EagerlySharingStarted : kotlinx.coroutines.flow.q {
    /**
     * Ignores subscriptionCount and emits START once, so sharing begins immediately.
     */
    override fun a(subscriptionCount: StateFlow<Int>): Fusible<ShareCommand> = SingleValueFlow(ShareCommand.START)
    override fun toString(): String = "SharingStarted.Eagerly"
}
