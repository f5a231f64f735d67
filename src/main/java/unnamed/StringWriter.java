package unnamed;

import java.io.IOException;

/**
 * Quoting and escaping follow the given JsonOptions.
 */
public final class StringWriter implements JsonWriter<String>
{
	@Override
	public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		jsonOptions.writeString(appendable, (String)o);
	}
}
