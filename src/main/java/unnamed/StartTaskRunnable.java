package unnamed;

public final class StartTaskRunnable implements Runnable {
   public final TaskOwner owner;
   public final long startTime;
   public final long endTime;

   public StartTaskRunnable(TaskOwner owner, long startTime, long endTime) {
      this.owner = owner;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final void run() {
      // Assumes the owner's service is a ServiceState; otherwise this cast throws.
      ServiceState serviceState = (ServiceState)this.owner.service;
      Task task = serviceState.state.task;
      // The listener is attached only when the task exists; a null task fails here.
      Tasks.checkNotNull(task);
      task.addListener(new StartTask(this));
   }
}
