/*
 * Shows the page at a URL passed in the intent in a WebView under a toolbar with a progress
 * spinner. open builds that intent, and onCreate injects dependencies, applies the slide-in
 * transition and theme, then loads the URL. An invalid URL or a load error closes the screen and
 * shows a general URL error alert through NavigationController. Back and the toolbar up button
 * both close it with the slide-out transition.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;

public class TermsAndConditionsActivity extends AppCompatActivity {

    public static final String URL_KEY = "url";

    @Inject
    private NavigationController navigationController;

    /**
     * The URL is not checked here; onCreate validates it.
     */
    static public void open(Activity activity, String url) {
        Intent intent = new Intent(activity, TermsAndConditionsActivity.class);
        intent.putExtra(URL_KEY, url);
        activity.startActivity(intent);
    }

    private ProgressBar mProgressSpinner;

    private void setEnterTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out);
    }

    private void setExitTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setExitTransition();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the error paths below use navigationController, and the
        // theme is set before super.onCreate and setContentView so the inflated views use it.
        Injection.getInjector().injectMembers(this);
        setEnterTransition();
        setTheme(VistaSettings.INSTANCE.getThemeId());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_with_progress);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The action bar comes from the toolbar just set, and the null check keeps a missing one
        // from crashing.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        mProgressSpinner = findViewById(android.R.id.progress);

        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner stays visible from creation until the first page finishes loading.
                mProgressSpinner.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error closes the screen and then shows the general URL error
                // alert.
                finish();
                navigationController.showCroutonAlert(R.string.url_general_error);
            }
        });

        String url = getIntent().getStringExtra(URL_KEY);
        // A missing extra gives null, which isValidUrl rejects, so that case also closes the
        // screen with the alert.
        if (URLUtil.isValidUrl(url)) {
            webView.loadUrl(url);
        } else {
            finish();
            navigationController.showCroutonAlert(R.string.url_general_error);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back: it finishes and plays the slide-out transition.
            finish();
            setExitTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
