package unnamed;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * Tracks application {@link Activity Activities} and notifies when the status of the application
 * or a specific {@link Activity} is changed.
 */
public interface ActivityTracker2 {

  /**
   * Provides listener implementations then notifies upon changes in application status (if the
   * application is active which means one of its {@link Activity} is on the foreground).
   *
   * @param listener {@link ProgressListener} implementation used to notified.
   */
  void registerListener(@NonNull ProgressListener listener);

  /**
   * Adds an {@link ActivityListener}.
   *
   * @param listener {@link ActivityListener} implementation.
   */
  void addCallback(@NonNull ActivityListener listener);

  /**
   * Returns whether the application is active. Which means one of its {@link Activity
   * Activities} is on the foreground.
   *
   * @return {@code true} if the application is active, otherwise {@code false}.
   */
  boolean isActive();

  /**
   * Returns a list of the activities matching with a given filter.
   *
   * @param filter {@link Filter} The filter which specify the {@link Activity} classes we looking for.
   */
  @MainThread
  @NonNull
  List<Activity> getActivities(@NonNull Filter<Activity> filter);

  /**
   * Removes an execution listener for an {@link Activity}.
   *
   * @param listener {@link ProgressListener} implementation.
   */
  void unregisterListener(@NonNull ProgressListener listener);

  /**
   * Removes an activity listener.
   *
   * @param listener {@link ActivityListener} implementation.
   */
  void removeCallback(@NonNull ActivityListener listener);

}
