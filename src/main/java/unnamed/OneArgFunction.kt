package unnamed

/**
 * A function with one argument.
 */
interface OneArgFunction<P1, R : Any?> : BaseFunction<R> {
    /**
     * Called with exactly one argument of type P1.
     */
    operator fun invoke(arg: P1): R
}
