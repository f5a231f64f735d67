/*
 * Writes a Date as a quoted JSON string made from Date.toString(), escaped by the options'
 * escaper, rather than as a number.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public final class DateWriter implements JsonWriter<Date>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		final Date date = (Date)o;
		appendable.append('\"');
		final String string = date.toString();
		if (string != null) {
			jsonOptions.escaper.escape(appendable, string);
		}
		appendable.append('\"');
	}
}
