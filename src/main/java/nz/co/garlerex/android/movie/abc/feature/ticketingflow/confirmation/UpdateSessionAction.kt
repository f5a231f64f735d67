/*
 * No-op callback object; invoking it has no effect.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.confirmation

object UpdateSessionAction : () -> Unit {
    override fun invoke() {
        // Nothing to do
    }
}
