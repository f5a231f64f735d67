/*
 * Abstract generic base for models that carries four public string fields, each null until a
 * caller assigns it.
 */
package unnamed;

public abstract class BaseModel2<T> {

    public String primary;

    public String secondary;

    public String tertiary;

    public String quaternary;
}
