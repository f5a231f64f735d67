package unnamed

/**
 * A function with one argument (Kotlin's own `(P1) -> R`, under the name the shrunk app's
 * callback classes give it).
 */
interface OneArgFunction<in P1, out R> : (P1) -> R {
    /**
     * Called with exactly one argument of type P1.
     */
    override operator fun invoke(arg: P1): R
}
