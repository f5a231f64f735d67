/*
 * Shows a web page in a WebView under a toolbar title, both taken from the arguments set by
 * newInstance. onCreateView installs the WebView client before starting the load, and onResume
 * attaches the toolbar as the action bar each time the fragment resumes. The client hides the
 * progress indicator when a page finishes and shows an error dialog only for main-frame failures.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentWebBinding
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar

class WebFragment : VistaContentFragment() {
    private lateinit var url: String
    private lateinit var title: String
    lateinit var binding: FragmentWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the URL and title as empty strings instead of unset lateinit
        // fields.
        url = arguments?.getString(ARG_URL) ?: ""
        title = arguments?.getString(ARG_TITLE) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWebBinding.inflate(inflater, container, false)
        setupWebView()
        binding.webView.loadUrl(url)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val appCompatActivity = activity!! as AppCompatActivity
        appCompatActivity.setupActionBar(binding.actionBar.toolbar)
        binding.actionBar.toolbar.title = title
    }

    private fun setupWebView() {
        // An alpha of 1 out of 255 gives an almost fully transparent black background.
        binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.GONE
            }

            // This overload is only called from API 23; only a failed main-frame load raises
            // the error dialog.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    showErrorDialog(R.string.url_general_error)
                }
            }
        }
        // DOM storage and JavaScript are turned on here, before onCreateView calls loadUrl.
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
    }

    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_TITLE = "arg_title"

        fun newInstance(url: String, title: String): WebFragment {
            return WebFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_TITLE, title)
                }
            }
        }
    }
}
