/*
 * Continuation base with a fixed arity; its string form comes from LambdaRenderer only when
 * completion is null.
 */
package unnamed

abstract class ArityLambdaContinuation(override val arity: Int, completion: Continuation<Any?>?) : ContinuationBase(completion), ArityFunction<Any?>{
    constructor(arity: Int) : this(arity, null)
    override fun toString() =  if(completion == null) LambdaRenderer.renderLambdaToString(this) else super.toString()

}
