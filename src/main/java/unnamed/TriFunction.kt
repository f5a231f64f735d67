package unnamed

/**
 * A fun interface, so a three-argument lambda can stand in for it.
 */
fun interface TriFunction<in P1, in P2, in P3, out R> : BaseFunction<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
