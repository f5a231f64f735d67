package unnamed

import com.urbanairship.UAirship

/**
 * Class used for default editor setup.
 *
 * @property contactEditorFactory Factory to create a contact editor.
 * @property channelEditorFactory Factory to create a channel editor.
 */
internal class EditorFactories(
        val contactEditorFactory: () -> EditorProvider? = {
            val contact = UAirship.shared().s
            ContactEditorProvider(contact, contact.h_2)
        },
        val channelEditorFactory: () -> EditorProvider? = {
            val channel = UAirship.shared().i
            ChannelEditorProvider(channel, channel.l)
        }
)
