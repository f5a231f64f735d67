/*
 * One event class that carries an undo snapshot and a snackbar flag.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

/**
 * Posted on the event bus when the concession popup has written its selection into the order.
 * It carries the selections as they were before, so the change can be undone.
 */
class ConcessionPopupDidFinishEvent(
    val previous: SelectedConcessions? = null,
    val isShowSnackbar: Boolean = false
) {
    /**
     * Builds a new event from its arguments and ignores this instance's fields, so any existing
     * event can act as a factory.
     */
    fun previous(previous: SelectedConcessions, isShowSnackbar: Boolean) =
        ConcessionPopupDidFinishEvent(previous, isShowSnackbar)
}
