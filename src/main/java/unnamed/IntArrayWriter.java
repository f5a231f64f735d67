/*
 * Writes an int array as a JSON array of decimal integers, e.g. {1,-2} as [1,-2]; an empty array
 * gives [].
 */
package unnamed;

import java.io.IOException;

public final class IntArrayWriter implements JsonWriter<int[]>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		final int[] array = (int[])o;
		boolean first = true;
		appendable.append('[');
		for (final int value : array) {
			// The first flag puts a comma before every element except the first.
			if (first) {
				first = false;
			}
			else {
				appendable.append(',');
			}
			appendable.append(Integer.toString(value));
		}
		appendable.append(']');
	}
}
