/*
 * Writes a long array as a JSON array of decimal integers, e.g. {5,-6} as [5,-6]; an empty array
 * gives [].
 */
package unnamed;

import java.io.IOException;

public final class LongArrayWriter implements JsonWriter<long[]>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		final long[] array = (long[])o;
		boolean first = true;
		appendable.append('[');
		for (final long l : array) {
			// The first flag puts a comma before every element except the first.
			if (first) {
				first = false;
			}
			else {
				appendable.append(',');
			}
			appendable.append(Long.toString(l));
		}
		appendable.append(']');
	}
}
