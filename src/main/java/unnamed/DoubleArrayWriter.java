/*
 * Writes a double array as a comma-separated JSON array using Double.toString, so non-finite
 * elements appear as NaN or Infinity, while DoubleWriter writes infinities as null.
 */
package unnamed;

import java.io.IOException;

public final class DoubleArrayWriter implements JsonWriter<double[]>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		final double[] array = (double[])o;
		boolean first = true;
		appendable.append('[');
		for (final double v : array) {
			if (first) {
				first = false;
			}
			else {
				appendable.append(',');
			}
			appendable.append(Double.toString(v));
		}
		appendable.append(']');
	}
}
