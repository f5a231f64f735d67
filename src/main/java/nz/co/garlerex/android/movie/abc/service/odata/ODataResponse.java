/*
 * Every response subclass inherits the public value array, which stays null until deserialization
 * fills it.
 */
package nz.co.garlerex.android.movie.abc.service.odata;

/**
 * The body of an OData query: the matching entities, under "value". Each query's response type
 * extends it with its entity type.
 */
public class ODataResponse<T> {
    public T[] value;
}
