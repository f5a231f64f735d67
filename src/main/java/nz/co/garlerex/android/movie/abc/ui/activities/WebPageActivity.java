/*
 * Opens the URL from its intent in a WebView, with a toolbar whose up button closes the screen.
 * onCreate sets up the toolbar, then a web client that hides the spinner and calls onPageLoaded
 * when a page finishes, or calls onPageFailed on a load error. Subclasses override those two hooks
 * and read the URL through getUrl.
 */
package nz.co.garlerex.android.movie.abc.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import nz.co.garlerex.android.movie.abc.R;

/**
 * Shows a web page inside the app, with a toolbar to go back.
 */
public class WebPageActivity extends ForegroundActivity {

    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_FROM_BOOKING_ONLY = "EXTRA_FROM_BOOKING_ONLY";

    private ProgressBar progressSpinner;

    /**
     * @param fromBookingOnly true when the page was opened from a booking rather than from a menu
     */
    public static void open(Activity activity, String url, boolean fromBookingOnly) {
        Intent intent = new Intent(activity, WebPageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FROM_BOOKING_ONLY, fromBookingOnly);
        activity.startActivity(intent);
    }

    protected String getUrl() {
        // Null when the intent has no URL extra; read again from the intent on each call.
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_with_progress);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // Only ever hidden here, so pages loaded after the first one show no spinner.
        progressSpinner = findViewById(android.R.id.progress);

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including pages reached through links, and passes
                // each page's own URL.
                super.onPageFinished(view, url);
                progressSpinner.setVisibility(View.GONE);
                onPageLoaded(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Passes the failing URL on; the base onPageFailed then ends the screen.
                onPageFailed(failingUrl);
            }
        });

        String url = getUrl();
        // isValidUrl is false for null or malformed text, such as a missing extra, so such a
        // screen fails before anything loads.
        if (URLUtil.isValidUrl(url)) {
            webView.loadUrl(url);
        } else {
            onPageFailed(url);
        }
    }

    /**
     * Called when the page has loaded.
     */
    protected void onPageLoaded(String url) {
    }

    /**
     * A page that cannot be loaded closes the screen with a general error alert.
     */
    protected void onPageFailed(String url) {
        // The screen finishes first, and the alert is shown through the navigation controller
        // rather than through this activity's views.
        finish();
        navigationController.showCroutonAlert(R.string.url_general_error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up returns to whichever screen started this one, with no parent activity involved.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
