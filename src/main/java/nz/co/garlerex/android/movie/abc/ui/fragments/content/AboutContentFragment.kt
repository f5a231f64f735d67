/*
 * Shows an About screen with the app's version name and code from the package manager, an
 * underlined label that opens the open-source licenses dialog, and a WebView loading a URL passed
 * in the fragment arguments. newInstance stores the URL, onCreate reads it back, and onCreateView
 * builds the views, installs the WebView client and starts the load. The client hides the progress
 * indicator when a page finishes and, on load errors, shows an error dialog and from the second
 * error on swaps in a local HTML error page.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.content

import android.graphics.Paint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentAboutBinding
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.ui.fragments.dialog.OpenSourceLicensesDialog

import timber.log.Timber

class AboutContentFragment : VistaContentFragment() {
    private lateinit var url: String
    private var pageFailed: Boolean = false
    lateinit var binding: FragmentAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves the URL as an empty string instead of an unset lateinit field.
        url = arguments?.getString(ARG_URL) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        // Only NameNotFoundException is caught; it is logged at debug level and the label keeps
        // its layout text.
        try {
            activity?.let {
                val packageInfo = it.packageManager?.getPackageInfo(it.packageName, 0)
                val version = packageInfo?.versionName
                // Without package info the build falls back to -1; a version code of 42 is
                // formatted as the string "42" into the about_version_and_build resource.
                val build = packageInfo?.versionCode ?: NO_BUILD_NUMBER
                binding.fragmentAboutVersionAndBuild.text = getString(R.string.about_version_and_build, version, build.toString())
            }
        } catch (notFoundError: PackageManager.NameNotFoundException) {
            Timber.d(notFoundError)
        }
        // OR-ing in the underline flag keeps any paint flags already set on the label.
        binding.fragmentAboutOpenSourceLicensesLabel.paintFlags = binding.fragmentAboutOpenSourceLicensesLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.fragmentAboutOpenSourceLicensesLabel.setOnClickListener { showLicensesFragment() }
        setupWebView()
        binding.fragmentAboutWebView.loadUrl(url)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val appCompatActivity = activity!! as AppCompatActivity
        appCompatActivity.setupActionBar(binding.actionBar.toolbar)
        binding.actionBar.toolbar.setTitle(R.string.menu_heading_about)
    }

    private fun setupWebView() {
        binding.fragmentAboutWebView.settings.javaScriptEnabled = true
        binding.fragmentAboutWebView.webViewClient = object : WebViewClient() {

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                binding.fragmentAboutWebView.loadUrl(url)
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.GONE
                // The visibility is set on every finished load, so a blank page hides the WebView
                // and any later real page shows it again.
                if (url.isEmpty() || url == "about:blank") {
                    binding.fragmentAboutWebView.visibility = View.GONE
                } else {
                    binding.fragmentAboutWebView.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
                // The first failure only marks the page as failed; later failures show the bundled error page
                if (!pageFailed) {
                    pageFailed = true
                } else {
                    webView.loadData(getErrorPage(failingUrl, null), "text/html", "utf-8")
                }
                // The error dialog appears for every reported error, not only the first.
                showErrorDialog(R.string.url_general_error)
            }
        }
    }

    /**
     * Reads the error.html asset line by line, joining lines with no separator, then replaces $URL
     * with the URL (or "Page" when empty) and $ERROR_MESSAGE with the message or, when null or
     * empty, the about_error_message string. An IOException leaves the template empty, so the
     * result is an empty string.
     */
    private fun getErrorPage(url: String, message: String?): String {
        val htmlStringBuilder = StringBuilder()
        val htmlString = try {
            val inputStream = activity!!.assets.open("error.html")
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))

            bufferedReader.forEachLine {
                htmlStringBuilder.append(it)
            }

            bufferedReader.close()
            htmlStringBuilder.toString()
        } catch (readError: IOException) {
            ""
        }

        val formattedUrl = if (url.isNullOrEmpty()) htmlString.replace("\$URL", "Page") else htmlString.replace("\$URL", url)
        return if (message.isNullOrEmpty())
            formattedUrl.replace("\$ERROR_MESSAGE", resources.getString(R.string.about_error_message))
        else
            formattedUrl.replace("\$ERROR_MESSAGE", message)
    }

    private fun showLicensesFragment() {
        OpenSourceLicensesDialog.show(fragmentManager)
    }

    companion object {
        private const val ARG_URL = "arg_url"
        private const val NO_BUILD_NUMBER = -1

        /**
         * The URL lives in the arguments so it comes back when the fragment is re-created.
         */
        fun newInstance(url: String): AboutContentFragment {
            return AboutContentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                }
            }
        }
    }
}
