/*
 * A shared do-nothing function over ReceiverBuilder, usable as an empty block.
 */
package unnamed

private object NullReceiverBlock : (ReceiverBuilder) -> Unit {
    override fun invoke(p1: ReceiverBuilder) {}
}
