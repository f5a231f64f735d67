/*
 * A sequence over a block; each iterator() call returns a new SequenceBuilderIterator seeded from
 * that block.
 */
package unnamed

class SequenceIterable(
    val block: BlockFunction,
) : ValueSequence<Any> {
    override fun iterator(): Iterator<Any> = SequenceBuilderIterator<Any>().apply {
        nextStep = kotlin.coroutines.intrinsics.a.b(block, this, this)
    }
}
