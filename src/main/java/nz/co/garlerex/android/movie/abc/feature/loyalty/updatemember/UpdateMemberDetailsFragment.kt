/*
 * Shows the loyalty member's editable details as a form list and handles account deletion.
 * onCreate injects dependencies and gets the view model. onCreateView changes the window's soft
 * input mode, binds the layout, configures the view model and observes its deletion LiveData for
 * the view's lifetime. onResume subscribes to the form, error and submit streams, and onPause
 * disposes them, so those subscriptions exist only while the screen is resumed. onDestroyView puts
 * back the soft input mode saved in onCreateView.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.VistaApplication
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyUpdateFormBinding
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.actionbar.setupActionBar
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.FormElementAdapter
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.FormElement
import nz.co.garlerex.android.movie.abc.feature.genericformbuilder.forminputelements.HeadingFormElement
import nz.co.garlerex.android.movie.abc.feature.title.TitleManager
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils
import nz.co.garlerex.android.movie.abc.utils.ViewModelUtils
import timber.log.Timber

class UpdateMemberDetailsFragment : VistaContentFragment() {

    private lateinit var binding: FragmentLoyaltyUpdateFormBinding

    lateinit var viewModel: UpdateMemberDetailsViewModel
    @Inject
    private lateinit var errorPresenter: IErrorPresenter
    @Inject
    private lateinit var titleManager: TitleManager

    /**
     * Holds the window's soft input mode from before this view changed it. It stays null when
     * there was no activity, and then onDestroyView leaves the mode alone.
     */
    private var previousSoftInputMode: Int? = null
    private lateinit var formElementAdapter: FormElementAdapter
    /**
     * A new instance is made in each onResume and disposed in onPause, because a disposed
     * CompositeDisposable cannot hold new subscriptions.
     */
    private lateinit var disposable: CompositeDisposable
    /**
     * A single listener instance is attached both to newly shown sheets and to sheets found again
     * after re-creation. Only the sheet built with false receives it.
     */
    private val deleteButtonClickListener = object : OnDeleteButtonClickListener {
        override fun onDeleteAccountSelected() {
            viewModel.deleteMember()
        }
    }

    companion object {
        val TAG = "UpdateMemberDetailsFragment"
    }

    fun scrollToBottom() {
        // Targets the last adapter position, so with 5 items it scrolls to index 4.
        binding.formElementList.scrollToPosition(formElementAdapter.itemCount - 1)
    }

    override fun onBackPressed(): Boolean {
        KeyboardUtils.hideKeyboard(this)
        // The result is the view model's submitting flag, so it is true only while a submit is in
        // progress.
        return viewModel.submitting.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injection.getInjector().injectMembers(this)

        // Create View Model
        try {
            // If this fails, the error is logged and rethrown as a RuntimeException naming the
            // view model class, so the fragment never runs without a view model.
            viewModel = ViewModelUtils.findOrInjectViewModel(this, UpdateMemberDetailsViewModel::class.java)
        } catch (e: Exception) {
            Timber.d(e)
            throw RuntimeException("Can not instantiate view model: ${UpdateMemberDetailsViewModel::class.java.canonicalName}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Saved before being overwritten so that onDestroyView can restore it.
        previousSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(
                // Pan the window so the focused input stays visible above the keyboard
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // Inflate layout
        binding = FragmentLoyaltyUpdateFormBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        setupActionBar(requireActivity() as AppCompatActivity, binding.actionBar.toolbar)
        binding.actionBar.toolbar.setTitle(R.string.loyaltydetails_update_details)

        // Bind form controls
        viewModel.configure()

        // Takes a header layout and two callbacks: the first hides the keyboard and the second
        // scrolls to the last form item.
        formElementAdapter = FormElementAdapter(
                R.layout.form_header_update,
                {
                    KeyboardUtils.hideKeyboard(this)
                },
                {
                    scrollToBottom()
                }
        )
        with(binding.formElementList) {
            adapter = formElementAdapter
            layoutManager = LinearLayoutManager(this@UpdateMemberDetailsFragment.context)
        }


        // The sheet for members with a subscription is shown without the delete listener, so
        // nothing here connects its button to deleteMember.
        viewModel.deleteAccountWithSubscriptionLiveData.observe(viewLifecycleOwner) {
            val deleteAccountBottomSheet = DeleteAccountBottomSheet(true)
            deleteAccountBottomSheet.show(
                requireActivity().supportFragmentManager,
                deleteAccountBottomSheet.tag
            )
        }

        viewModel.deleteAccountWithoutSubscriptionLiveData.observe(viewLifecycleOwner) {
            val deleteAccountBottomSheet = DeleteAccountBottomSheet(false)
            deleteAccountBottomSheet.setOnDeleteButtonClickListener(deleteButtonClickListener)
            deleteAccountBottomSheet.show(
                requireActivity().supportFragmentManager,
                deleteAccountBottomSheet.tag
            )
        }

        // After a successful deletion, records it in an application-wide flag and leaves the
        // screen through back navigation.
        viewModel.accountSuccessfullyDeletedLiveData.observe(viewLifecycleOwner) {
            VistaApplication.setAccountDeleted(true)
            activity?.onBackPressed()
        }

        viewModel.accountDeletionErrorLiveData.observe(viewLifecycleOwner) {
            errorPresenter.showError(it)
        }
        // A sheet that the system re-created with the activity gets its listener back.
        requireActivity().supportFragmentManager.fragments.filterIsInstance<DeleteAccountBottomSheet>()
                .forEach { it.setOnDeleteButtonClickListener(deleteButtonClickListener) }

        // Finally return the inflated view
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When nothing was saved, the current mode is kept.
        previousSoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    override fun onPause() {
        disposable.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Passes an empty title, so the title manager shows no title while the toolbar carries the
        // form name.
        titleManager.displayTitle("")
        disposable = CompositeDisposable()
        viewModel.run {
            disposable.add(viewModel.formElements
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { updatedElements ->
                        val formTitle = resources.getString(R.string.loyaltydetails_update_details)
                        val formCaption = resources.getString(R.string.loyalty_update_details_form_caption)
                        // The heading is added after the received elements, so it is the last
                        // item. An empty list clears the adapter instead of showing the heading
                        // alone.
                        if (updatedElements.isNotEmpty()) {
                            val allElements = updatedElements +
                                    listOf(
                                            HeadingFormElement(
                                                    title = formTitle,
                                                    description = formCaption
                                            )
                                    )
                            // Cast to the element type the adapter's update method accepts.
                            formElementAdapter.updateFormElements(allElements as List<FormElement<Any>>)
                        } else {
                            formElementAdapter.updateFormElements(emptyList())
                        }
                    })

            // A null or empty message hides the retry control. Any other message shows the control
            // and presents the error.
            disposable.add(viewModel.loadingFailed
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { errorMessage ->
                        if (errorMessage.isNullOrEmpty()) {
                            binding.formRetry.setVisible(false)
                        } else {
                            binding.formRetry.setVisible(true)
                            errorPresenter.showError(errorMessage)
                        }
                    })

            disposable.add(viewModel.submitResult
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { errorMessage ->
                        if (!(errorMessage.isNullOrEmpty())) errorPresenter.showError(errorMessage)
                    }
            )
            // On success, shows a long confirmation message and navigates back.
            disposable.add(viewModel.submitSuccess
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        errorPresenter.showErrorLong(getString(R.string.loyalty_update_details_success_message))
                        activity?.onBackPressed()
                    }
            )
        }
    }
}
