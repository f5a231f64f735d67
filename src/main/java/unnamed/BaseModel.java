/*
 * Abstract subclass of BaseComponent that adds no members of its own; only concrete subclasses of
 * it can be instantiated.
 */
package unnamed;

public abstract class BaseModel extends BaseComponent {
}
