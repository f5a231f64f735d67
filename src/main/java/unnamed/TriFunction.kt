package unnamed

/**
 * A function with three arguments (Kotlin's own `(P1, P2, P3) -> R`, under the name the shrunk
 * app's callback classes give it).
 */
interface TriFunction<in P1, in P2, in P3, out R> : (P1, P2, P3) -> R {
    override operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
