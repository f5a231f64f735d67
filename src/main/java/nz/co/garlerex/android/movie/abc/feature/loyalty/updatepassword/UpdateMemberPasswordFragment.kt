/*
 * Hosts the password-change form. On view creation it binds the view model and switches the window
 * to resize for the keyboard. It then fills a RecyclerView with the view model's form elements
 * plus a heading. While resumed it observes the view model's success and error streams on the main
 * thread. On success it leaves the screen and shows a message, and on failure it shows the error
 * text.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyUpdatePasswordBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.FormElementAdapter
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement
import nz.co.garlerex.android.movie.abc.feature.title.TitleManager
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import timber.log.Timber

class UpdateMemberPasswordFragment : VistaContentFragment() {

    companion object {
        val TAG = UpdateMemberPasswordFragment::class.java.simpleName
    }

    /**
     * These Guice-annotated fields stay unset until injectMembers runs in onCreate, so nothing may
     * read them earlier.
     */
    @Inject
    private lateinit var titleManager: TitleManager

    @Inject
    private lateinit var errorPresenter: IErrorPresenter

    @Inject
    private lateinit var stringResources: StringResources

    private lateinit var viewModel: UpdateMemberPasswordViewModel

    private lateinit var binding: FragmentLoyaltyUpdatePasswordBinding

    /**
     * Holds the two view model subscriptions, which live from onResume until onPause.
     */
    private var disposable = CompositeDisposable()

    private var formElementAdapter: FormElementAdapter? = null

    private var previousSoftInputMode: Int? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injection.getInjector().injectMembers(this)
        // The interface class is cast to Class<ViewModel> to satisfy the provider. Any failure is
        // logged at debug level and rethrown as a RuntimeException naming the class.
        viewModel = try {
            ViewModelProviders.of(this, ViewModelUtils.cachedViewModelFactory)
                .get(UpdateMemberPasswordViewModel::class.java as Class<ViewModel>) as UpdateMemberPasswordViewModel

        } catch (exception: Exception) {
            Timber.d(exception)
            throw RuntimeException("Can not instantiate view model: ${UpdateMemberPasswordViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        previousSoftInputMode = this.activity?.window?.attributes?.softInputMode
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the form list can
        // scroll a field into view.
        this.activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = FragmentLoyaltyUpdatePasswordBinding.inflate(inflater, container, false)
        setupActionBar(activity!! as AppCompatActivity, binding.actionBar.toolbar)
        binding.actionBar.toolbar.setTitle(R.string.loyalty_update_change_password)
        binding.viewModel = viewModel
        // Runs before formElements is read below, and again each time the view is recreated.
        viewModel.configure()

        val headingFormElement = HeadingFormElement(
            stringResources.getString(R.string.loyalty_update_change_password),
            stringResources.getString(R.string.loyalty_change_password_form_tip))

        // Kotlin's plus builds a new list, so the heading goes after the view model's elements
        // without changing the view model's own list.
        val formElementListWithHeader = viewModel.formElements + listOf(headingFormElement)
        formElementAdapter = FormElementAdapter(R.layout.form_header_update, formElements = formElementListWithHeader);
        binding.formElementList.adapter = formElementAdapter
        binding.formElementList.layoutManager = LinearLayoutManager(context)

        return binding.root
    }

    override fun onPause() {
        // Disposing here ends both subscriptions, so no navigation or message fires while paused.
        disposable.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        titleManager.displayTitle("")

        // A disposed CompositeDisposable disposes anything later added to it, so each resume needs
        // a new one.
        disposable = CompositeDisposable()

        // Observer for password on update password complete
        disposable.add(viewModel.updatePasswordSuccess
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Leaves the screen first, then shows the success text as a long message through
                // the error presenter.
                activity?.onBackPressed()
                errorPresenter.showErrorLong(R.string.loyalty_change_password_success_message)
            })

        // Error strings from the view model are shown unchanged.
        disposable.add(viewModel.updatePasswordError
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorPresenter.showErrorLong(it) })
    }

    override fun onBackPressed(): Boolean {
        KeyboardUtils.hideKeyboard(this)
        // The result is the view model's in-progress flag, and the keyboard is hidden whatever
        // that value is.
        return viewModel.formActivityInProgress.get()
    }
}
