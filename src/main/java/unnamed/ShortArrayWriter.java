/*
 * Writes a short array as a JSON array of decimal numbers through json-smart's JsonWriterI, e.g.
 * {3,-4} as [3,-4]; an empty array gives [].
 */
package unnamed;

import java.io.IOException;
import net.minidev.json.JSONStyle;
import net.minidev.json.reader.JsonWriterI;

public final class ShortArrayWriter implements JsonWriterI<short[]>
{
	@Override
	public final void writeJSONString(final short[] o, final Appendable appendable, final JSONStyle jsonOptions) throws IOException {
		final short[] array = o;
		boolean first = true;
		appendable.append('[');
		for (final short s : array) {
			// The first flag puts a comma before every element except the first.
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
