/*
 * Writes a Float as its toString text, except that positive or negative infinity becomes JSON
 * null; NaN is written as NaN.
 */
package unnamed;

import java.io.IOException;

public final class FloatWriter implements JsonWriter<Float>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		final Float value = (Float)o;
		if (value.isInfinite()) {
			appendable.append("null");
		}
		else {
			appendable.append(value.toString());
		}
	}
}
