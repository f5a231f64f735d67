package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Once settings are available, waits for the pending reports to be sent and the report manager
 * to be submitted; with no settings it completes immediately.
 */
public final class ChainedTask implements TaskContinuation {

    public final ReportTaskContext component;

    public final Executor executor;

    public final String key;

    public ChainedTask(ReportTaskContext component, Executor executor, String key) {
        this.component = component;
        this.executor = executor;
        this.key = key;
    }

    @NonNull
    @Override
    public final PendingTask then(@Nullable Object value) {

        SettingsResult settingsResult = (SettingsResult) value;
        if (settingsResult == null) {
            DiagnosticLogger.DEFAULT.isLoggable(5);
        }
        return settingsResult == null ? ResultAggregator.forResult(
                null) : ResultAggregator.whenAll(
                Arrays.asList(CrashController.sendPendingReports(component.controller),
                                component.controller.reportManager.submit(component.sendReports ? this.key : null, executor)));
    }

}
