package unnamed;

import androidx.annotation.NonNull;

import com.urbanairship.UALog;

import java.util.ArrayList;

/**
 * Callback for schedules created from Actions.
 */
public final class MigratedScheduleCallback implements ActionScheduleMigrator.Callback {
    public final ScheduleDao store;

    /**
     * Creates a new callback.
     *
     * @param store The schedules store.
     */
    public MigratedScheduleCallback(ScheduleDao store) {
        this.store = store;
    }

    @Override
    public void onMigrated(@NonNull ScheduleEntity schedule, @NonNull ArrayList schedules) {
        // Set the group
        schedule.group = "actions";

        UALog.v("Saving migrated action schedule: %s triggers: %s", schedule, schedules);

        FullSchedule migrated = new FullSchedule(schedule, schedules);
        store.insert(migrated.schedule, migrated.triggers);
    }
}
