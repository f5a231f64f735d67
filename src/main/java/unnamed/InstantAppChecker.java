package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * A class responsible for determining if the application is running in an instant app.
 */
public final class InstantAppChecker {

  @Nullable
  public static Boolean cachedInstantApp = null;

  public static Context appContext = null;

  /**
   * Determines if the application is running in an instant app. The result is cached per
   * application context.
   *
   * @param context a context of the application.
   * @return {@code true} if the application is in an instant app, otherwise {@code false}.
   */
  public static synchronized boolean isInstantApp2(@NonNull Context context) {

    final Context applicationContext = context.getApplicationContext();

    if (cachedInstantApp != null && appContext != null && appContext == applicationContext) {
      return cachedInstantApp;
    }

    cachedInstantApp = null;
    if (PlatformVersion.isAtLeastO()) {
      cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
    } else {
      try {
        context.getClassLoader()
            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedInstantApp = Boolean.TRUE;
      } catch (ClassNotFoundException e) {
        cachedInstantApp = Boolean.FALSE;
      }
    }
    appContext = applicationContext;
    return cachedInstantApp;
  }
}
