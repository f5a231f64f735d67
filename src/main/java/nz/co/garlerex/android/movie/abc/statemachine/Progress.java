/*
 * An immutable pair of counts used as the progress type of the flow's promises; the constructor
 * stores them unchecked.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

/**
 * Progress reported while a step of the purchase flow is worked out: how much of it is done.
 */
public class Progress {

    public final int done;
    public final int total;

    public Progress(int done, int total) {
        this.done = done;
        this.total = total;
    }
}
