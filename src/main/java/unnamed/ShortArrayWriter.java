package unnamed;

import java.io.IOException;

/**
 * Writes {1,-2} as [1,-2]. An empty array gives []. Values are not quoted.
 */
public final class ShortArrayWriter implements JsonWriter<short[]>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		final short[] array = (short[])o;
		boolean first = true;
		appendable.append('[');
		for (final short s : array) {
			if (first) {
				first = false;
			}
			else {
				appendable.append(',');
			}
			appendable.append(Short.toString(s));
		}
		appendable.append(']');
	}
}
