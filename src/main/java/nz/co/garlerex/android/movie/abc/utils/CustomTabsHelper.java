/*
 * Picks the package of an installed browser that can host custom tabs. It asks the package manager
 * for every activity that opens a plain web address and keeps those whose package also exposes the
 * custom tabs connection service. The default browser wins when it is among them.
 */
package nz.co.garlerex.android.movie.abc.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Finds a browser that can show custom tabs.
 */
public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    /**
     * The package of the default browser when it supports custom tabs, else of the first browser
     * that does; null when none does.
     */
    public static String getPackageNameToUse(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // Any ordinary web address does here. It serves only to find the apps that view web pages.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // When no default browser is chosen, this can resolve to the system chooser instead, whose
        // package then matches no browser below.
        ResolveInfo defaultBrowser = packageManager.resolveActivity(viewIntent, 0);
        String defaultPackage = defaultBrowser != null && defaultBrowser.activityInfo != null
                ? defaultBrowser.activityInfo.packageName : null;

        String firstSupporting = null;
        List<ResolveInfo> browsers = packageManager.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo browser : browsers) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(browser.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                if (browser.activityInfo.packageName.equals(defaultPackage)) {
                    return defaultPackage;
                }
                // Browsers are kept in query order, so without a supporting default the first
                // supporting one in that order is used.
                if (firstSupporting == null) {
                    firstSupporting = browser.activityInfo.packageName;
                }
            }
        }
        return firstSupporting;
    }
}
