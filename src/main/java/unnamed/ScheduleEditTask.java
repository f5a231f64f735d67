/*
 * Applies a set of optional edits to a stored schedule on whatever thread runs it, then reports
 * success or failure through a callback. It loads the entry from the engine's schedule store. Each
 * non-null edit field overwrites the matching schedule value. It re-evaluates the limit and the
 * engine's check, moving the execution state to or from 4. The update is saved before any
 * rescheduling, and TRUE is reported once the update is done.
 */
package unnamed;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonValue;

import java.util.Collections;
import java.util.List;

public final class ScheduleEditTask implements Runnable {
    public final ResultCallback3 callback;
    public final com.urbanairship.automation.e engine;
    public final com.urbanairship.automation.y edits;
    public final String scheduleId;

    public ScheduleEditTask(com.urbanairship.automation.e engine, String scheduleId, ResultCallback3 callback, com.urbanairship.automation.y edits) {
        this.engine = engine;
        this.scheduleId = scheduleId;
        this.callback = callback;
        this.edits = edits;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long stateChangeTime;
        boolean reschedule;
        com.urbanairship.automation.e engine = this.engine;
        ScheduleEntry entry = engine.u.getSchedule(this.scheduleId);
        // A missing schedule reports FALSE and changes nothing.
        if (entry == null) {
            UALog.e("AutomationEngine - Schedule no longer exists. Unable to edit: %s", this.scheduleId);
            this.callback.setResult(Boolean.FALSE);
            return;
        }
        com.urbanairship.automation.y edits = this.edits;
        Long start = edits.b;
        ScheduleData scheduleData = entry.schedule;
        // Every edit from here to bypassHoldoutGroups follows one rule: null keeps the current
        // value, and anything else replaces it.
        scheduleData.scheduleStart = start == null ? scheduleData.scheduleStart : start.longValue();
        Long end = edits.c;
        scheduleData.scheduleEnd = end == null ? scheduleData.scheduleEnd : end.longValue();
        Integer limit = edits.a;
        scheduleData.limit = limit == null ? scheduleData.limit : limit.intValue();
        JsonConvertible data = edits.d;
        scheduleData.data = data == null ? scheduleData.data : data.toJsonValue();
        Integer priority = edits.e;
        scheduleData.priority = priority == null ? scheduleData.priority : priority.intValue();
        Long editGracePeriod = edits.g;
        scheduleData.editGracePeriod = editGracePeriod == null ? scheduleData.editGracePeriod : editGracePeriod.longValue();
        Long interval = edits.f;
        scheduleData.interval = interval == null ? scheduleData.interval : interval.longValue();
        JsonMap metadata = edits.h;
        scheduleData.metadata = metadata == null ? scheduleData.metadata : metadata;
        String scheduleType = edits.j;
        scheduleData.scheduleType = scheduleType == null ? scheduleData.scheduleType : scheduleType;
        com.urbanairship.audience.g audience = edits.i;
        scheduleData.audience = audience == null ? scheduleData.audience : audience;
        JsonValue campaigns = edits.k;
        scheduleData.campaigns = campaigns == null ? scheduleData.campaigns : campaigns;
        JsonValue reportingContext = edits.l;
        scheduleData.reportingContext = reportingContext == null ? scheduleData.reportingContext : reportingContext;
        List frequencyConstraintIds = edits.m;
        scheduleData.frequencyConstraintIds = frequencyConstraintIds == null ? scheduleData.frequencyConstraintIds : frequencyConstraintIds;
        String messageType = edits.n;
        scheduleData.messageType = messageType == null ? scheduleData.messageType : messageType;
        Boolean bypassHoldoutGroups = edits.o;
        scheduleData.bypassHoldoutGroups = bypassHoldoutGroups == null ? scheduleData.bypassHoldoutGroups : bypassHoldoutGroups.booleanValue();
        // Unlike the fields above, this one is copied even when null, so an edit without a date
        // clears any existing one.
        scheduleData.newUserEvaluationDate = edits.p;
        int scheduleLimit = scheduleData.limit;
        // A limit of 0 or less means no limit. Example: limit 3 with count 3 is over the limit,
        // and limit 3 with count 2 is not.
        boolean overLimit = scheduleLimit > 0 && scheduleData.count >= scheduleLimit;
        boolean expired = com.urbanairship.automation.e.i(entry);
        int executionState = scheduleData.executionState;
        // A schedule in state 4 that the edit brings back within its limit, while e.i also reports
        // false, is set to state 0. Its previous state-change date is kept for the rescheduling
        // step.
        if (executionState == 4 && !overLimit && !expired) {
            stateChangeTime = scheduleData.executionStateChangeDate;
            com.urbanairship.automation.e.s(entry, 0);
            reschedule = true;
        } else if (executionState == 4 || (!overLimit && !expired)) {
            stateChangeTime = -1;
            reschedule = false;
        } else {
            // A schedule not in state 4 that is now over its limit or flagged by e.i is moved to
            // 4. engine.k is then called with a j object for the limit case or an i object
            // otherwise.
            com.urbanairship.automation.e.s(entry, 4);
            if (overLimit) {
                engine.k(engine.f(Collections.singleton(entry)), new com.urbanairship.automation.j());
            } else {
                engine.k(engine.f(Collections.singleton(entry)), new com.urbanairship.automation.i());
            }
            stateChangeTime = -1;
            reschedule = false;
        }
        ScheduleStore scheduleStore = engine.u;
        // The schedule is saved first, so engine.r runs against the stored, edited entry.
        scheduleStore.updateSchedule(scheduleData, entry.triggers);
        if (reschedule) {
            engine.r(entry, stateChangeTime);
        }
        UALog.v("Updated schedule: %s", this.scheduleId);
        this.callback.setResult(Boolean.TRUE);
    }
}
