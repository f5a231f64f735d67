package unnamed

import java.util.concurrent.CancellationException

/** A source of elements that can be received until it is cancelled. */
interface ChannelSource<E>
{
    /** Clause used to receive the next element. */
    val receiveClause : ReceiveClause<kotlinx.coroutines.channels.b<E>>

    /** Returns an iterator over the received elements. */
    fun iterator(): SuspendingIterator<E>

    /** Cancels receiving, with an optional [cause]. */
    fun cancel(cause: CancellationException?)
}
