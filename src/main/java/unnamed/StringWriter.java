/*
 * Writes a String through json-smart's JsonWriterI interface by handing it to
 * JSONStyle.writeString; JsonSerializer registers it for String.
 */
package unnamed;

import java.io.IOException;
import net.minidev.json.JSONStyle;
import net.minidev.json.reader.JsonWriterI;

/**
 * Quoting and escaping follow the given JSONStyle.
 */
public final class StringWriter implements JsonWriterI<String>
{
	@Override
	public final void writeJSONString(final String o, final Appendable appendable, final JSONStyle jsonOptions) throws IOException {
		jsonOptions.writeString(appendable, o);
	}
}
