/*
 * Dialog fragment that loads a page bundled in the app's assets into a WebView and hides its
 * progress view when loading ends. The static show entry point builds a new dialog and shows it
 * under a fixed tag, and does nothing without a fragment manager. The view binding is local to
 * onCreateView, so each view creation starts a fresh load.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import nz.co.garlerex.android.movie.abc.databinding.FragmentLicensesBinding

/**
 * Shows the licences of the open source libraries the app uses, from the page bundled in its
 * assets.
 */
class OpenSourceLicensesDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLicensesBinding.inflate(inflater, container, false)
        // The client is set before loadUrl, so onPageFinished fires for this load and removes the
        // progress view.
        binding.fragmentLicensesWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.fragmentLicensesProgress.visibility = View.GONE
            }
        }
        binding.fragmentLicensesWebView.loadUrl(LICENSES_URL)
        return binding.root
    }

    companion object {
        private const val TAG = "OpenSourceLicensesDialog"
        private const val LICENSES_URL = "file:///android_asset/open_source_licenses.html"

        @JvmStatic
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager ?: return
            OpenSourceLicensesDialog().show(fragmentManager, TAG)
        }
    }
}
