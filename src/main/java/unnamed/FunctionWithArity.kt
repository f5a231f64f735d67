package unnamed

/**
 * A function that exposes its parameter count.
 */
public interface FunctionWithArity<out R> : Function<R> {
    /**
     * Returns the value of the function's parameter count.
     */
    public val arity: Int
}
