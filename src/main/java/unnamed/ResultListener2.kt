/*
 * Single-method listener taking a status and a payload; because it is a fun interface, it can be
 * given as a lambda.
 */
package unnamed

fun interface ResultListener2 {
    fun onResult(status: ResultStatus, result: ResultPayload)
}
