/*
 * Entry activity that forwards any launch link and tapped notification payload to the shared main
 * view model. It then either shows the splash layout or, when another activity is already current,
 * sends the user back to that activity and closes itself. Dialog dismiss and button callbacks are
 * passed straight to the injected DialogManager.
 */
package nz.co.garlerex.android.movie.abc.feature.splash

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.dialog.AlertDialogFragment
import nz.co.garlerex.android.movie.abc.feature.dialog.DialogManager
import nz.co.garlerex.android.movie.abc.feature.pushnotification.mapPushMessageInfo

class SplashActivity : AppCompatActivity(), AlertDialogFragment.OnAlertDialogFragmentInteractionListener {

    /**
     * Both dependencies are fetched from the injector when the activity is constructed, so they
     * are ready for the first lines of onCreate.
     */
    private val dialogManager: DialogManager = Injection.getInjector().getInstance(DialogManager::class.java)
    private val mainViewModel: MainViewModel = Injection.getInjector().getInstance(MainViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The link and the notification are handed over before the restart check, so the view
        // model gets them even when this instance finishes at once.
        this.intent.data?.let(mainViewModel::applicationReceivedURL)

        this.intent.mapPushMessageInfo()?.let(mainViewModel::notificationBannerSelected)

        //        - when VistaApplication.current is null - cold start, continue normally.
        //        - when VistaApplication.current.currentActivity is SplashActivity - continue normally.
        //        - otherwise another activity is already running: bring it back to the front
        //          (unless the link contains "ocbc") and close this one.
        VistaApplication.current?.currentActivity?.let { existingActivity ->
            if (existingActivity !is SplashActivity) {
                // super.onCreate has to run on this early-exit path too, since Android throws
                // SuperNotCalledException for an activity whose onCreate skips it.
                super.onCreate(savedInstanceState)
                // With no link, the safe calls give null and the elvis makes this true. A link
                // containing "ocbc" gives false, so nothing is relaunched and only this activity
                // finishes.
                if (this.intent.data?.toString()?.contains("ocbc")?.not() ?: true) {
                    val intent = Intent(this, existingActivity::class.java)
                    intent.action = Intent.ACTION_MAIN
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // CLEAR_TOP removes activities stacked above an existing instance of that
                    // class, which brings that instance back to the top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    startActivity(intent)
                }
                // Returning here skips the splash layout, so this instance never shows content.
                finish()
                return
            }
        }

        // Reached on a cold start, or when the current activity is itself a SplashActivity.
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_splash)
        Injection.getInjector()
    }

    override fun onDismiss(tag: String?) {
        dialogManager.onDismiss(tag)
    }

    override fun onNegativeClicked(tag: String?) {
        dialogManager.onNegativeClicked(tag)

    }

    override fun onPositiveClicked(tag: String?) {
        dialogManager.onPositiveClicked(tag)
    }
}
