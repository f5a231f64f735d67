/*
 * Converts one Map into another for ObjectConverter, converting each key and value to the
 * destination's generic argument types. The target map is the context's existing destination if
 * one is set, a new HashMap when the destination type is an interface, and otherwise the engine's
 * createDestination result. A null source map gives null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapConverter implements TypeConverter<Map<?, ?>, Map<Object, Object>>
{
	/**
	 * FULL only when both classes are Map types, e.g. HashMap to Map; any other pair gives NONE.
	 */
	@Override
	public final Support supports(final Class<?> clazz, final Class<?> clazz2) {
		if (Map.class.isAssignableFrom(clazz) && Map.class.isAssignableFrom(clazz2)) {
			return Support.FULL;
		}
		return Support.NONE;
	}
	
	@Override
	public final Object convert(final ConversionContext conversionContext) {
		final Map<?, ?> sourceMap = (Map<?, ?>)conversionContext.source;
		if (sourceMap != null) {
			final ConverterHolder engine = conversionContext.engine;
			Map<Object, Object> destinationMap;
			// An existing destination is filled in place, and a key already in it is overwritten
			// by put.
			if (conversionContext.destination != null) {
				destinationMap = (Map<Object, Object>)conversionContext.destination;
			}
			else {
				final Class<?> destinationType = conversionContext.destinationType;
				// An interface such as Map cannot be instantiated, so a HashMap is created for it.
				if (destinationType.isInterface()) {
					destinationMap = new HashMap<Object, Object>();
				}
				else {
					destinationMap = (Map<Object, Object>)((ObjectConverter)engine).createDestination(conversionContext);
				}
			}
			// Key and value types come from the destination property's generic arguments when known.
			Class<?> clazz = (Class<?>)Object.class;
			Class<?> clazz2 = (Class<?>)Object.class;
			if (conversionContext.mapping != null && conversionContext.mapping instanceof ParameterizedTypeHolder) {
				final TypeInfo propertyInfo = ((ParameterizedTypeHolder)conversionContext.mapping).lastProperty();
				// Resolves the property's generic type into raw classes; e.g. a Map<String,
				// Integer> property yields String and Integer. An argument returned as Unknown
				// falls back to Object.
				final Class<?>[] typeArguments = TypeResolver.resolveRawArguments(propertyInfo.genericType(), propertyInfo.member().getDeclaringClass());
				if (typeArguments != null) {
					// Index 0 is taken as the key type and index 1 as the value type.
					clazz = typeArguments[0];
					if (clazz == TypeResolver.Unknown.class) {
						clazz = (Class<?>)Object.class;
					}
					clazz2 = typeArguments[1];
					if (clazz2 == TypeResolver.Unknown.class) {
						clazz2 = (Class<?>)Object.class;
					}
				}
			}
			for (final Map.Entry<?, ?> entry : sourceMap.entrySet()) {
				Object key;
				// Null keys and values are copied as null without being converted.
				if (entry.getKey() != null) {
					// Each key and each value is converted in a child context that carries its
					// target class.
					key = ((ObjectConverter)engine).map(conversionContext.childContext(clazz, entry.getKey()));
				}
				else {
					key = null;
				}
				Object value;
				if (entry.getValue() != null) {
					value = ((ObjectConverter)engine).map(conversionContext.childContext(clazz2, entry.getValue()));
				}
				else {
					value = null;
				}
				// If two source keys convert to equal keys, the entry later in the source's
				// iteration order wins.
				destinationMap.put(key, value);
			}
			return destinationMap;
		}
		return null;
	}
}
