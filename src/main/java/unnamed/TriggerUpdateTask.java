/*
 * Looks up the triggers for triggerType through automation.u.d. When the list is not empty, it
 * posts a new g task carrying automation, that list, payload and amount through automation.i. An
 * empty list ends the run after the log line, and nothing is posted.
 */
package unnamed;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonValue;

import java.util.List;

public final class TriggerUpdateTask implements Runnable {
    public final com.urbanairship.automation.e automation;
    public final double amount;
    public final JsonValue payload;
    public final int triggerType;

    public TriggerUpdateTask(double amount, int triggerType, com.urbanairship.automation.e automation, JsonValue value) {
        this.automation = automation;
        this.triggerType = triggerType;
        this.payload = value;
        this.amount = amount;
    }

    @Override
    public final void run() {
        UALog.d("Updating triggers with type: %s", Integer.valueOf(this.triggerType));
        com.urbanairship.automation.e automation = this.automation;
        List<TriggerEntry> triggers = automation.u.d(this.triggerType);
        if (triggers.isEmpty()) {
            return;
        }
        automation.i.post(new com.urbanairship.automation.g(automation, triggers, this.payload, this.amount));
    }
}
