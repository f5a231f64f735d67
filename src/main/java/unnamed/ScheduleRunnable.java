/*
 * Runnable that, when run, calls the static method a on its held scheduler and passes it the
 * result of that scheduler's u.h().
 */
package unnamed;

public final class ScheduleRunnable implements Runnable {
    public final com.urbanairship.automation.e scheduler;

    public ScheduleRunnable(com.urbanairship.automation.e scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        com.urbanairship.automation.e.a(this.scheduler, this.scheduler.u.h());
    }
}
