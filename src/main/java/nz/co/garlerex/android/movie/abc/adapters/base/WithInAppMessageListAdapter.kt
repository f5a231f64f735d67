/*
 * Interleaves in-app message rows with the filtered items of the list adapter, keeping the
 * messages in a map keyed by adapter position. Every position-based call checks that map first. A
 * hit yields a message row. A miss maps the position back to the underlying list by subtracting
 * the messages placed before it. Placements are rebuilt whenever messages are set or list
 * preparation finishes, because overflow placement depends on the current item count. Dismissals
 * from message holders are forwarded to the optional listener.
 */
package nz.co.garlerex.android.movie.abc.adapters.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import nz.co.garlerex.android.movie.abc.adapters.viewholders.InAppMessageViewHolder
import nz.co.garlerex.android.movie.abc.models.InAppMessage

abstract class WithInAppMessageListAdapter<T, VH : RecyclerView.ViewHolder> : FilterableListAdapter<T, RecyclerView.ViewHolder>(), InAppMessageViewHolder.Listener {

    companion object {
        /**
         * This is the single view type shared by all message rows, so it must differ from every
         * type the superclass or subclasses return, or message and item rows would share holders.
         */
        private const val TYPE_MESSAGE = -112
    }

    data class MessageConfiguration(
        val message: InAppMessage,
        val preferredPosition: Int
    )

    interface OnMessageDismissedListener {
        fun onMessageDismissed(message: InAppMessage)
    }

    /**
     * Keys are adapter positions, not indexes into the underlying list, and the number of entries
     * is added on top of the real item count.
     */
    private val messageConfigurations: MutableMap<Int, MessageConfiguration> = linkedMapOf()
    var dismissMessageListener: OnMessageDismissedListener? = null

    abstract fun getRealItemId(position: Int): Long
    abstract fun onBindItemViewHolder(holder: VH, position: Int)
    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun getItemCount(): Int {
        return super.getItemCount() + messageConfigurations.size
    }

    final override fun getItemId(position: Int): Long {
        val configForPosition = findMessageConfiguration(position)
        // Message row ids are derived from the message's own id rather than its position, so a
        // message keeps the same id when its row moves.
        return configForPosition?.let {
            "message_${it.message.id}".hashCode().toLong()
        } ?: getRealItemId(position)
    }

    override fun getItem(position: Int): T {
        val configForPosition = findMessageConfiguration(position)
        if (configForPosition != null) {
            throw IllegalArgumentException("Item at position $position is Message and should not be requested")
        }
        // Example: with messages at positions 2, 6 and 7, position 3 has one message before it and
        // maps to underlying index 2.
        val messagesBefore = countMessagesBefore(position)
        return super.getItem(position - messagesBefore)
    }

    override fun getItemViewType(position: Int): Int {
        val configForPosition = findMessageConfiguration(position)
        return if (configForPosition != null) TYPE_MESSAGE else super.getItemViewType(position)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is InAppMessageViewHolder) {
            // Any holder not created by the message factory is treated as a subclass holder of
            // type VH.
            onBindItemViewHolder(holder as VH, position)
        } else {
            val configForPosition = findMessageConfiguration(position)
            // If the position no longer holds a message after a rebuild, the holder is left
            // unbound.
            if (null != configForPosition) {
                holder.bind(configForPosition.message)
            }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_MESSAGE) {
            InAppMessageViewHolder.create(parent, this)
        } else {
            onCreateItemViewHolder(parent, viewType)
        }
    }

    override fun onListPreparationFinished() {
        // Re-places the current messages against the new item count before delegating, since
        // overflow keys are computed from that count.
        this.buildMessagesMap(messageConfigurations.values.toList())
        super.onListPreparationFinished()
    }

    override fun onMessageDismissed(message: InAppMessage) {
        dismissMessageListener?.onMessageDismissed(message)
    }

    fun setInAppMessages(messages: List<MessageConfiguration>) {
        buildMessagesMap(messages)
        notifyDataSetChanged()
    }

    // Messages whose preferred position lies beyond the items are placed after the last item.
    private fun buildMessagesMap(messages: Collection<MessageConfiguration>) {
        messageConfigurations.clear()
        // This is the item count without messages, read through super to bypass this class's own
        // override.
        val delta = super.getItemCount()

        messages
            .sortedBy { m -> m.preferredPosition }
            .forEachIndexed { indexFixFromIterator, config ->
                if (config.preferredPosition < delta + indexFixFromIterator) {
                    messageConfigurations.put(config.preferredPosition, config)
                } else {
                    messageConfigurations.put(indexFixFromIterator + delta, config)
                }
            }
    }

    private fun countMessagesBefore(position: Int): Int {
        // Only keys strictly below the position are counted, so a message at the position itself
        // is excluded.
        return messageConfigurations.keys.filter {
            it < position
        }.size
    }

    private fun findMessageConfiguration(position: Int): MessageConfiguration? {
        return messageConfigurations[position]
    }

    private fun findNearestMessage(position: Int): MessageConfiguration? {
        val keyBefore = messageConfigurations.keys.filter {
            it < position
        }.sorted().lastOrNull()

        return keyBefore?.let { k ->
            messageConfigurations[k]
        }
    }

}
