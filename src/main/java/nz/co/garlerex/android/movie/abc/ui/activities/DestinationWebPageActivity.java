/*
 * Adds tracking to the web page screen: open puts the URL and a TrackingSource into the intent,
 * and the base class's page callbacks report one success and every failure against that source.
 */
package nz.co.garlerex.android.movie.abc.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.appservice.TrackingService;
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource;

/**
 * Shows the web page that a push notification or loyalty message links to, and reports to the
 * tracking service whether it opened.
 */
public class DestinationWebPageActivity extends WebPageActivity {

    public static final String EXTRA_TRACKING_SOURCE = "EXTRA_TRACKING_SOURCE";

    private static final String TRACKED_ITEM = "url";

    @Inject
    private TrackingService trackingService;

    /**
     * Kept only in this instance, so a recreated screen tracks its first page again.
     */
    private boolean tracked;

    public static void open(Activity activity, String uri, TrackingSource source) {
        Intent intent = new Intent(activity, DestinationWebPageActivity.class);
        intent.putExtra(EXTRA_URL, uri);
        intent.putExtra(EXTRA_TRACKING_SOURCE, source);
        activity.startActivity(intent);
    }

    private TrackingSource getTrackingSource() {
        return getIntent().getParcelableExtra(EXTRA_TRACKING_SOURCE);
    }

    /**
     * Only the first page loaded is tracked, not the pages followed from it.
     */
    @Override
    protected void onPageLoaded(String url) {
        if (!tracked) {
            tracked = true;
            // Reports the URL from the intent, not the loaded one, so a redirect is still filed
            // under the address that was given.
            trackingService.trackSuccess(getTrackingSource(), TRACKED_ITEM, getUrl());
        }
    }

    @Override
    protected void onPageFailed(String url) {
        // Tracked before super finishes the screen; an invalid URL reaches here straight from
        // onCreate, so it counts as an error too.
        trackingService.trackError(getTrackingSource(), TRACKED_ITEM, getUrl());
        super.onPageFailed(url);
    }
}
