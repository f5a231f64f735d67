/*
 * Declares one method that parses a com.google.protobuf.a0 value into an Object.
 */
package unnamed;

public interface Converter {

    Object parse(com.google.protobuf.a0 source);

}
