/*
 * A TypeInfo that also maps one Object value to another.
 */
package unnamed;

public interface Transformer2 extends TypeInfo {

    Object transform(Object value);
}
