/*
 * Holds one CustomTabsIntent.Builder, created with each holder, for configuring browser tabs.
 */
package unnamed;

import androidx.browser.customtabs.CustomTabsIntent;

public final class BrowserTabBuilderHolder {

    public final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
}
