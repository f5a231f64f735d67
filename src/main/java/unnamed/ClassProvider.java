/*
 * Declares one accessor that reports the Class object an implementer targets.
 */
package unnamed;

public interface ClassProvider {
    Class<?> getTargetClass();
}
