/*
 * Callback whose execute method is marked for running on a worker thread.
 */
package unnamed;

import androidx.annotation.WorkerThread;

public interface WorkerCallback {
  @WorkerThread
  void execute();
}
