package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.urbanairship.UAirship;

/**
 * Airship component base class.
 */
public abstract class AirshipComponent {

    public final TaskExecutor lock = ThreadPools.newExecutor();
    public final Context context;
    public final PreferenceStore preferences;
    public final String enableKey;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public AirshipComponent(@NonNull Context context, @NonNull PreferenceStore preferences) {
        this.context = context.getApplicationContext();
        this.preferences = preferences;
        this.enableKey = "airshipComponent.enable_" + this.getClass().getName();
    }

    /**
     * @return The component priority.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public int getPriority() {
        return -1;
    }

    /**
     * Listen for changes of the enabled preference.
     */
    @CallSuper
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void listenForChanges() {
        PreferenceStore.ChangeListener listener = new PreferenceStore.ChangeListener() {
            @Override
            public void onPreferenceChange(@NonNull String key) {
                if (key.equals(enableKey)) {
                    onEnabledChanged(isEnabled());
                }
            }
        };
        synchronized (preferences.listeners) {
            preferences.listeners.add(listener);
        }
    }

    /**
     * Checks if the component is enabled.
     *
     * @return {@code true} if the component is enabled, otherwise {@code false}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final boolean isEnabled() {
        return preferences.getBoolean(enableKey, true);
    }

    /**
     * Checks if the component accepts the URI.
     *
     * @param uri The airship URI.
     * @return {@code true} if the component accepts the URI, otherwise {@code false}.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean acceptsUri(@NonNull Uri uri) {
        return false;
    }

    /**
     * Called when Airship is ready.
     *
     * @param airship The UAirship instance.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @WorkerThread
    public void onAirshipReady(@NonNull UAirship airship) {
    }

    /**
     * Called when enabled changes.
     *
     * @param enabled The enabled state.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void onEnabledChanged(boolean enabled) {
    }

    /**
     * Called when the component is stopped.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void onStop() {
    }

    /**
     * Called when a job is to be run.
     *
     * @param airship The UAirship instance.
     * @param jobInfo The job.
     * @return The result of the job.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @WorkerThread
    public JobResult performJob(@NonNull UAirship airship, @NonNull JobInfo jobInfo) {
        return JobResult.SUCCESS;
    }

}
