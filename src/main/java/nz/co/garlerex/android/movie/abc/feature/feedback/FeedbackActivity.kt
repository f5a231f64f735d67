/*
 * Shows the feedback form: it applies the configured orientation and theme, binds a
 * FeedbackViewModel to the layout, and slides in from the bottom and out again on finish. While
 * started, it subscribes to the view model's submitFailed, submitSuccess and dismissForm streams.
 * Failures become a snackbar whose retry resubmits, and success and dismissal are handed to a
 * FeedbackNavigator. These subscriptions live only between onStart and onStop, and other
 * activities open the screen through launchFeedbackActivity.
 */
package nz.co.garlerex.android.movie.abc.feature.feedback

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.style.MetricAffectingSpan
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ActivityFeedbackBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SimpleTextWatcher
import nz.co.garlerex.android.movie.abc.ui.activities.ForegroundActivity
import nz.co.garlerex.android.movie.abc.ui.services.IContentView
import nz.co.garlerex.android.movie.abc.ui.services.ISnackbarPresenter
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import nz.co.garlerex.android.movie.abc.ui.activities.MainActivity

class FeedbackActivity : ForegroundActivity(), IContentView {

    /**
     * Resolved from the injector when the instance is constructed, so it is ready before onCreate
     * reads the rotation and theme settings.
     */
    private val uiFlowSettings: UiFlowSettings = Injection.injector.getInstance(UiFlowSettings::class.java)

    lateinit var editTextMessage: EditText
    private lateinit var viewModel: FeedbackViewModel
    private lateinit var feedbackNavigator: FeedbackNavigator
    private val snackBarPresenter: ISnackbarPresenter = Injection.injector.getInstance(ISnackbarPresenter::class.java)
    /**
     * Reassigned in onStart because a disposed CompositeDisposable immediately disposes anything
     * added to it later.
     */
    private var disposables = CompositeDisposable()
    private lateinit var binding: ActivityFeedbackBinding

    private fun setEnterTransition() {
        overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out)
    }

    private fun setExitTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
    }

    /**
     * The transition must be set right after super.finish to apply to this close, and the
     * up-button path comes through here too.
     */
    override fun finish() {
        super.finish()
        setExitTransition()
    }

    override fun getMainContentView(): View = binding.mainContent

    override fun onCreate(savedInstanceState: Bundle?) {
        Injection.injector.injectMembers(this)

        requestedOrientation = if (uiFlowSettings.rotationEnabled)
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        else
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setEnterTransition()
        // The theme is set before super.onCreate so that the views inflated afterwards use it.
        setTheme(uiFlowSettings.themeId)

        super.onCreate(savedInstanceState)

        // Any failure to obtain the view model is logged and rethrown as a RuntimeException naming
        // the class, so the screen never continues without one.
        viewModel = try {
            ViewModelProviders.of(this, ViewModelUtils.viewModelFactory)[FeedbackViewModel::class.java as Class<ViewModel>] as FeedbackViewModel
        } catch (ex: Exception) {
            timber.log.Timber.d(ex)
            throw RuntimeException("Can not instantiate view model: " + FeedbackViewModel::class.java.canonicalName)
        }

        feedbackNavigator = FeedbackNavigatorImpl(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        binding.viewModel = viewModel
        editTextMessage = binding.editTextMessage

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(R.string.menu_heading_feedback)
        }

        // remove any text styling spans after each edit
        editTextMessage.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Spans are collected over the full range from 0 to length, not just the edited
                // region, so styling anywhere in the message is stripped.
                val spans = s.getSpans(0, s.length, MetricAffectingSpan::class.java)

                for (span in spans) {
                    s.removeSpan(span)
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var eventResult = false

        // Only the up button is handled here, and it closes through the overridden finish so the
        // exit slide plays.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                eventResult = true
            }
            else -> {
                eventResult = super.onOptionsItemSelected(item)
            }
        }
        return eventResult
    }

    override fun onStart() {
        super.onStart()

        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        // A failed submit shows its message with a Retry action that calls submit again on the
        // same view model.
        disposables.add(viewModel.submitFailed.subscribe({ message ->
            snackBarPresenter.showSnackbar(message, R.string.label_retry, {
                viewModel.submit()
            })
        }))

        disposables.add(viewModel.submitSuccess.subscribe({
            feedbackNavigator.showSuccessfulScreen()
        }))

        disposables.add(viewModel.dismissForm.subscribe({
            feedbackNavigator.dismissFeedbackForm()
        }))
    }

    override fun onStop() {
        // Disposing here ends all three subscriptions, so no navigation or snackbar fires while
        // stopped; onStart rebuilds them.
        disposables.dispose()

        super.onStop()
    }

    companion object {

        fun launchFeedbackActivity(parentActivity: Activity) {
            val intent = Intent(parentActivity, FeedbackActivity::class.java)
            // Started for a result with MainActivity's request code, so the outcome returns to the
            // launching activity's onActivityResult.
            parentActivity.startActivityForResult(intent, MainActivity.IN_APP_FEEDBACK_REQUEST_CODE)
        }
    }
}
