/*
 * Abstract base for Message implementations that adds no members of its own.
 */
package unnamed;

public abstract class BaseMessage implements Message
{
}
