/*
 * Reaches the Stetho debugging library only through reflection, so this code compiles and runs
 * whether Stetho is on the classpath or not. Each entry point checks for the classes or catches
 * the failure, and falls back to null or to doing nothing.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

import okhttp3.Interceptor;

import timber.log.Timber;

public final class StethoUtils {

    @Nullable
    public static Interceptor createStethoInterceptor() {
        try {
            // Any failure, whether the class is missing or cannot be instantiated, gives null, so
            // callers must handle a missing interceptor.
            Class<?> clazz = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");

            return (Interceptor) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean hasStetho() {
        try {
            // Checks only that the class is present, without loading anything else.
            Class.forName("com.facebook.stetho.Stetho");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void onCreate(@NonNull Context context) {
        if (!hasStetho()) { return; }

        try {
            Class stetho = Class.forName("com.facebook.stetho.Stetho");
            Method method = stetho.getMethod("initializeWithDefaults", Context.class);
            // initializeWithDefaults is static, so the receiver given to invoke is ignored.
            method.invoke(stetho, context);

            Class tree = Class.forName("com.facebook.stetho.timber.StethoTree");
            // StethoTree must extend Timber.Tree, or the cast fails and only the tree is lost.
            Timber.plant((Timber.Tree) tree.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
