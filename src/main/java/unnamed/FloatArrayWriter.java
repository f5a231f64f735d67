/*
 * Writes a float array as a comma-separated JSON array using Float.toString, so non-finite
 * elements appear as NaN or Infinity, while FloatWriter writes infinities as null.
 */
package unnamed;

import java.io.IOException;

public final class FloatArrayWriter implements JsonWriter<float[]>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		final float[] array = (float[])o;
		boolean first = true;
		appendable.append('[');
		for (final float v : array) {
			if (first) {
				first = false;
			}
			else {
				appendable.append(',');
			}
			appendable.append(Float.toString(v));
		}
		appendable.append(']');
	}
}
