/*
 * Encodes an EventHolder by adding its event to an EncoderContext under one field descriptor named
 * messagingClientEvent. The static block builds that descriptor once; its properties come from a
 * one-entry map keyed by EventClass, built from an EventBuilder with tag 1. INSTANCE is a shared
 * encoder.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingEventEncoder implements Encoder
{
	public static final MessagingEventEncoder INSTANCE;
	public static final FieldDescriptor MESSAGING_EVENT_KEY;
	
	static {
		INSTANCE = new MessagingEventEncoder();
		final EventBuilder eventBuilder = new EventBuilder();
		eventBuilder.tag = 1;
		final HashMap map = StringBuilderUtils.singletonMap(EventClass.class, eventBuilder.build());
		MESSAGING_EVENT_KEY = new FieldDescriptor("messagingClientEvent", StringBuilderUtils.unmodifiableCopy(map));
	}
	
	@Override
	public final void encode(final Object o, final Object o2) throws IOException {
		// o must be an EventHolder and o2 an EncoderContext; otherwise the casts throw
		// ClassCastException.
		final EventHolder eventHolder = (EventHolder)o;
		((EncoderContext)o2).add(MessagingEventEncoder.MESSAGING_EVENT_KEY, eventHolder.event);
	}
}
