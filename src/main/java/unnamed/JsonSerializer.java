/*
 * Builds the writers that turn Java values into JSON text. Each instance maps exact classes to
 * writers in writersByClass and keeps typeMappings, an ordered list of supertype or interface to
 * writer pairs. The constructor fills both: exact-class writers cover strings, boxed numbers,
 * booleans, dates and primitive arrays, and the mappings cover serializable types, maps,
 * iterables, enums and other numbers. The static map and iterable writers call
 * ObjectWriter.writeValue for each element, and writeMember writes one key:value pair of an
 * object.
 */
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsonSerializer {
	public static final JsonWriter<ExtendedJsonSerializable> plainJsonWriter;
	public static final JsonWriter<ExtendedJsonSerializable> jsonWriterWithOptions;
	public static final JsonWriter<JsonSerializable> jsonStringableWriter;
	public static final JsonWriter<JsonRaw> jsonStringWriter;
	public static final JsonWriter<Iterable<? extends Object>> iterableWriter;
	public static final JsonWriter<Enum<?>> enumWriter;
	public static final JsonWriter<Map<String, ? extends Object>> mapWriter;
	public static final EscapeHelper defaultEscaper;
	public static final NumberConverter numberConverter;
	public static final JsonWriter<Object> toStringWriter;
	/**
	 * Exact class to writer. Being a ConcurrentHashMap, it can take registerWriter calls while
	 * other threads read it.
	 */
	public final ConcurrentHashMap<Class<?>, JsonWriter<?>> writersByClass;
	/**
	 * Filled with addLast, so entries stay in the order the constructor adds them.
	 */
	public final LinkedList<TypeMapping> typeMappings;
	
	static {
		// Calls the one-argument writeJSONString, so the object writes itself without seeing the
		// options.
		plainJsonWriter = new JsonWriter<ExtendedJsonSerializable>() {
			@Override
			public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
				((ExtendedJsonSerializable)o).writeJSONString(appendable);
			}
		};
		// Passes the options through, so the object can follow the caller's quoting and null
		// settings.
		jsonWriterWithOptions = new JsonWriter<ExtendedJsonSerializable>() {
			@Override
			public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
				((ExtendedJsonSerializable)o).writeJSONString(appendable, jsonOptions);
			}
		};
		// The object returns its whole JSON text as one string, which is then appended.
		jsonStringableWriter = new JsonWriter<JsonSerializable>() {
			@Override
			public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
				appendable.append(((JsonSerializable)o).toJSONString(jsonOptions));
			}
		};
		// Appends the object's toJSONString() output unchanged, with no quoting or escaping added.
		jsonStringWriter = new JsonWriter<JsonRaw>() {
			@Override
			public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
				appendable.append(((JsonRaw)o).toJSONString());
			}
		};
		iterableWriter = new JsonWriter<Iterable<? extends Object>>() {
			@Override
			public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
				final Iterable<?> iterable = (Iterable<?>)o;
				boolean first = true;
				appendable.append('[');
				for (final Object next : iterable) {
					if (first) {
						first = false;
					}
					else {
						appendable.append(',');
					}
					// Null elements become the literal null here and are not passed to
					// ObjectWriter.writeValue.
					if (next == null) {
						appendable.append("null");
					}
					else {
						ObjectWriter.writeValue(next, appendable, jsonOptions);
					}
				}
				appendable.append(']');
			}
		};
		// Writes the enum constant's name() through writeString, so the quoting and escaping
		// follow the options.
		enumWriter = new JsonWriter<Enum<?>>() {
			@Override
			public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
				jsonOptions.writeString(appendable, ((Enum<?>)o).name());
			}
		};
		// Writes a map as a JSON object, using each key's toString as the member name.
		mapWriter = new JsonWriter<Map<String, ? extends Object>>() {
			@Override
			public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
				final Map<?, ?> map = (Map<?, ?>)o;
				boolean first = true;
				appendable.append('{');
				for (final Map.Entry<?, ?> entry : map.entrySet()) {
					final Object value = entry.getValue();
					// When ignoreNull is set, null-valued entries are skipped entirely.
					if (value != null || !jsonOptions.ignoreNull) {
						// first changes only when an entry is actually written, so skipped entries
						// leave no stray comma: with ignoreNull, a map holding a=null and b=1
						// gives a single member b.
						if (first) {
							first = false;
						} else {
							appendable.append(',');
						}
						JsonSerializer.writeMember(entry.getKey().toString(), value, appendable, jsonOptions);
					}
				}
				appendable.append('}');
			}
		};
		defaultEscaper = new EscapeHelper();
		new ReflectionHelper();
		numberConverter = new NumberConverter();
		// Appends o.toString() unquoted. It serves the integral and big-number classes and
		// Boolean, so 42 is written as 42 and true as true.
		toStringWriter = new JsonWriter<Object>() {
			@Override
			public final void write(final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
				appendable.append(o.toString());
			}
		};
	}
	
	public JsonSerializer() {
		this.writersByClass = new ConcurrentHashMap<Class<?>, JsonWriter<?>>();
		this.typeMappings = new LinkedList<TypeMapping>();
		this.registerWriter(new StringWriter(), String.class);
		this.registerWriter(new DoubleWriter(), Double.class);
		this.registerWriter(new DateWriter(), Date.class);
		this.registerWriter(new FloatWriter(), Float.class);
		// One shared toStringWriter covers all six classes; e.g. a BigDecimal 1.50 is written as
		// 1.50.
		this.registerWriter(JsonSerializer.toStringWriter, Integer.class, Long.class, Byte.class, Short.class, BigInteger.class, BigDecimal.class);
		this.registerWriter(JsonSerializer.toStringWriter, Boolean.class);
		this.registerWriter(new IntArrayWriter(), int[].class);
		this.registerWriter(new ShortArrayWriter(), short[].class);
		this.registerWriter(new LongArrayWriter(), long[].class);
		this.registerWriter(new FloatArrayWriter(), float[].class);
		this.registerWriter(new DoubleArrayWriter(), double[].class);
		this.registerWriter(new BooleanArrayWriter(), boolean[].class);
		// ExtendedJsonSerializable is added first so that it sits ahead of the plain
		// JsonSerializable mapping in the list.
		this.typeMappings.addLast(new TypeMapping(ExtendedJsonSerializable.class, JsonSerializer.jsonWriterWithOptions));
		this.typeMappings.addLast(new TypeMapping(JsonObjectEntry.class, JsonSerializer.plainJsonWriter));
		this.typeMappings.addLast(new TypeMapping(JsonSerializable.class, JsonSerializer.jsonStringableWriter));
		this.typeMappings.addLast(new TypeMapping(JsonRaw.class, JsonSerializer.jsonStringWriter));
		// Map is added before Iterable, so a class implementing both meets the map writer first in
		// the list.
		this.typeMappings.addLast(new TypeMapping(Map.class, JsonSerializer.mapWriter));
		this.typeMappings.addLast(new TypeMapping(Iterable.class, JsonSerializer.iterableWriter));
		this.typeMappings.addLast(new TypeMapping(Enum.class, JsonSerializer.enumWriter));
		// Covers Number subclasses without an exact-class entry, e.g. AtomicInteger, by writing
		// their toString.
		this.typeMappings.addLast(new TypeMapping(Number.class, JsonSerializer.toStringWriter));
	}
	
	/**
	 * put replaces any earlier writer for the same class, and an empty class list registers
	 * nothing.
	 */
	public final <T> void registerWriter(final JsonWriter<T> jsonWriter, final Class<?>... array) {
		for (final Class<?> key : array) {
			this.writersByClass.put(key, jsonWriter);
		}
	}
	
	/**
	 * Writes one member as key:value. A null key becomes the literal null, a key that keyPolicy
	 * says needs no quoting is written bare, and any other key is quoted and escaped. The colon
	 * follows in every case.
	 */
	public static void writeMember(final String s, final Object o, final Appendable appendable, final JsonOptions jsonOptions) throws IOException {
		if (s == null) {
			appendable.append("null");
		}
		else if (!jsonOptions.keyPolicy.needsQuoting(s)) {
			appendable.append(s);
		}
		else {
			appendable.append('\"');
			jsonOptions.escaper.escape(appendable, s);
			appendable.append('\"');
		}
		appendable.append(':');
		// String values go straight to writeString; every other value, null included, goes through
		// ObjectWriter.writeValue.
		if (o instanceof String) {
			jsonOptions.writeString(appendable, (String)o);
		}
		else {
			ObjectWriter.writeValue(o, appendable, jsonOptions);
		}
	}
	
	/**
	 * Pairs a type with the writer used for values of that type.
	 */
	public static final class TypeMapping
	{
		public final Class<?> type;
		public final JsonWriter<?> writer;
		
		public TypeMapping(final Class<?> type, final JsonWriter<?> writer) {
			this.type = type;
			this.writer = writer;
		}
	}
}
