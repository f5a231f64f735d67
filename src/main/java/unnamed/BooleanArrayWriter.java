/*
 * Writes a boolean array as a JSON array with no spaces, e.g. {true,false} as [true,false]; an
 * empty array gives [].
 */
package unnamed;

import java.io.IOException;

public final class BooleanArrayWriter implements JsonWriter<boolean[]>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		final boolean[] array = (boolean[])o;
		boolean first = true;
		appendable.append('[');
		for (final boolean value : array) {
			// The first flag puts a comma before every element except the first.
			if (first) {
				first = false;
			}
			else {
				appendable.append(',');
			}
			appendable.append(Boolean.toString(value));
		}
		appendable.append(']');
	}
}
