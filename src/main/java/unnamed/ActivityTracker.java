package unnamed;

import android.app.Activity;
import android.app.Application;

public final class ActivityTracker {
   public volatile boolean started = false;
   public volatile Activity activity;
   public LifecycleCallbacks lifecycleCallbacks;

   public ActivityTracker(Application application) {
      // The field is always null inside the constructor, so nothing is unregistered here.
      LifecycleCallbacks callbacks = this.lifecycleCallbacks;
      if (callbacks != null) {
         application.unregisterActivityLifecycleCallbacks(callbacks);
      }

      // Registering makes the application keep a reference to this tracker through the callbacks.
      application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks = new LifecycleCallbacks(this));
   }
}
