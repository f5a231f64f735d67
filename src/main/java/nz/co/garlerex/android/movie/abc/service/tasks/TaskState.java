/*
 * Immutable record of a task's tag, success state and start time, shared by every network task
 * notification.
 */
package nz.co.garlerex.android.movie.abc.service.tasks;

/**
 * The state of one tagged network task, with the time the task was started (or its bus id).
 */
public class TaskState {
    public final String tag;
    public final TaskSuccessState state;
    public final long startTime;

    public TaskState(String tag, TaskSuccessState state, long startTime) {
        this.tag = tag;
        this.state = state;
        this.startTime = startTime;
    }
}
