/*
 * Connects loyalty message data, the chooser screens and replies to messages. Calling init
 * subscribes to the repository's loyalty data and caches each emission, which getMessages reads,
 * and then asks any registered content fragment to refresh its list. showResponseChooser clears
 * the message's pending notification and makes it the selected message. It then tracks the open,
 * shows a chooser fragment matching the message's response type and marks an unread message as
 * read. respond sends a reply for the selected message and reports progress to the chooser
 * registered through setCurrentChooser, so both of those calls must come before it.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltymessage

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.LoyaltyService
import nz.co.garlerex.android.movie.abc.appservice.TrackingService
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.feature.loyalty.repositories.LoyaltyRepository
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.BaseMessageChooserFragment
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.ListLoyaltyMessageChooserFragment
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.NoneLoyaltyMessageChooserFragment
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.NumberLoyaltyMessageChooserFragment
import nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser.TextLoyaltyMessageChooserFragment
import nz.co.garlerex.android.movie.abc.feature.pushnotification.NotificationUpdater
import nz.co.garlerex.android.movie.abc.feature.pushnotification.PendingNotificationStorage
import nz.co.garlerex.android.movie.abc.feature.pushnotification.TrackingSource
import nz.co.garlerex.android.movie.abc.ui.fragments.VistaFragment

import io.reactivex.disposables.CompositeDisposable
import com.google.inject.Inject
import com.google.inject.Singleton
import unnamed.LoyaltyMessage
import unnamed.LoyaltyMessageResponse

@Singleton
class LoyaltyMessageController @Inject constructor(private val navigationController: NavigationController,
                                                    private val mPendingNotificationStorage: PendingNotificationStorage,
                                                    private val mNotificationUpdater: NotificationUpdater,
                                                    bus: BusInterface,
                                                    private val mTrackingService: TrackingService,
                                                    private val loyaltyRepository: LoyaltyRepository,
                                                    private val loyaltyService: LoyaltyService) {
    /**
     * Maps a message's ResponseDataType text to the kind of chooser screen that is shown for it.
     */
    internal enum class LoyaltyMessageType private constructor(private val mText: String) {
        None("None"),
        List("List"),
        Number("Number"),
        Text("Text");

        companion object {

            /**
             * Matches without regard to case, so "number" or "NUMBER" both give Number; null or
             * any other text throws IllegalArgumentException.
             */
            fun fromString(value: String?): LoyaltyMessageType {
                if (value != null) {
                    for (type in LoyaltyMessageType.values()) {
                        if (value.equals(type.mText, ignoreCase = true)) {
                            return type
                        }
                    }
                }
                throw IllegalArgumentException("No constant with text $value found")
            }
        }
    }

    /**
     * Holds the repository subscription made in init; dispose clears it, and the container stays
     * usable for a later init.
     */
    private val disposables = CompositeDisposable()

    /**
     * Keeps the reply being sent so the success callback can read its MessageData to choose the
     * toast.
     */
    private var mResponse: LoyaltyMessageResponse? = null

    private var mCurrentChooser: VistaFragment? = null

    /**
     * Set by showResponseChooser and read by respond, which force-unwraps it.
     */
    var selectedMessage : LoyaltyMessage? = null
        private set

    /**
     * Registers with the event bus once, when the singleton is built.
     */
    init {
        bus.register(this)
    }

    /**
     * The error consumer does nothing, so a failing data stream ends the subscription without any
     * visible effect.
     */
    fun init() {
        disposables.add(loyaltyRepository.loyaltyDataObservable
                .subscribe({ refreshLoyaltyData(it) }, {}))
    }

    fun dispose() {
        disposables.clear()
    }

    /**
     * Returns null until the repository has emitted data at least once.
     */
    fun getMessages(): Array<LoyaltyMessage>? {
        return mCurrentLoyaltyData?.messages
    }

    private var mCurrentLoyaltyData: LoyaltyRepository.LoyaltyData? = null

    /**
     * Builds the tracking source from the message's own id.
     */
    fun showResponseChooser(message: LoyaltyMessage, parent: FragmentActivity) {
        showResponseChooser(message, TrackingSource.message(message.MessageId), parent)
    }

    @SuppressLint("CheckResult")
    fun showResponseChooser(message: LoyaltyMessage, source: TrackingSource, activity: FragmentActivity?) {
        clearNotificationForMessageIfAny(message)

        selectedMessage = message

        // An unknown or null type throws here, after the notification is cleared and the message
        // is selected but before tracking or showing.
        val messageType = LoyaltyMessageType.fromString(message.ResponseDataType)

        mTrackingService.trackMessageOpened(selectedMessage!!.MessageId, source)

        // Without an activity the navigation controller shows the message instead
        when (messageType) {
            LoyaltyMessageType.None -> {
                activity?.let { openDetails(NoneLoyaltyMessageChooserFragment(), it) } ?: navigationController.showLoyaltyMessage(messageType)
            }
            LoyaltyMessageType.Text -> {
                activity?.let { openDetails(TextLoyaltyMessageChooserFragment(), it) } ?: navigationController.showLoyaltyMessage(messageType)
            }
            LoyaltyMessageType.Number -> {
                activity?.let { openDetails(NumberLoyaltyMessageChooserFragment(), it) } ?: navigationController.showLoyaltyMessage(messageType)
            }
            LoyaltyMessageType.List -> {
                activity?.let { openDetails(ListLoyaltyMessageChooserFragment(), it) } ?: navigationController.showLoyaltyMessage(messageType)
            }
        }

        // Only messages with no read date are marked, and the result of the call is not observed.
        if (message.MessageReadDate == null) {
            loyaltyService.markMessageAsRead(message)
                    .subscribe({}, {})
        }
    }

    fun clearCurrentChooser() {
    }

    fun setCurrentChooser(currentChooser: VistaFragment) {
        mCurrentChooser = currentChooser
    }

    /**
     * The notification display is refreshed only when storage reports that it actually removed an
     * entry for this id.
     */
    private fun clearNotificationForMessageIfAny(message: LoyaltyMessage) {
        if (mPendingNotificationStorage.remove(message.MessageId)) {
            mNotificationUpdater.update()
        }
    }

    /**
     * The back-stack entry lets Back return to the previous screen. executePendingTransactions
     * commits the change at once, before this method returns.
     */
    private fun openDetails(messageChooser: BaseMessageChooserFragment, vistaActivity: FragmentActivity) {
        val fragmentManager = vistaActivity.supportFragmentManager
        fragmentManager.beginTransaction().replace(R.id.activity_main_content_frame, messageChooser).addToBackStack(null).commit()
        fragmentManager.executePendingTransactions()
    }

    private var mLoyaltyMessageContentFragment: LoyaltyMessageContentFragment? = null

    /**
     * The registered fragment is told to refresh its list on each data emission until
     * clearLoyaltyMessageContentFragment detaches it.
     */
    fun setLoyaltyMessageContentFragment(fragment: LoyaltyMessageContentFragment) {
        mLoyaltyMessageContentFragment = fragment
    }

    fun clearLoyaltyMessageContentFragment() {
        mLoyaltyMessageContentFragment = null
    }

    private fun refreshLoyaltyData(loyaltyData: LoyaltyRepository.LoyaltyData) {
        mCurrentLoyaltyData = loyaltyData
        mLoyaltyMessageContentFragment?.refreshMessageList()
    }

    @SuppressLint("CheckResult")
    fun respond(value: String) {
        mResponse = LoyaltyMessageResponse()
        mResponse!!.MessageId = Integer.parseInt(selectedMessage!!.MessageId)
        mResponse!!.MessageData = value
        mResponse!!.RecognitionId = selectedMessage!!.RecognitionId

        // Progress shows when the request is subscribed. On success the chooser is popped and an
        // empty value, such as respond(""), gives the "deleted" toast rather than "replied". On
        // failure progress hides with the retry label and an alert is shown.
        loyaltyRepository.replyToLoyaltyMessage(mResponse!!)
                .doOnSubscribe { mCurrentChooser!!.showProgress() }
                .subscribe({
                            mCurrentChooser!!.hideProgress(0)

                            navigationController.popFragment()
                            navigationController.showToast(if (TextUtils.isEmpty(mResponse!!.MessageData)) R.string.loyalty_messages_response_deleted else R.string.loyalty_messages_response_replied)
                        }
                        , { mCurrentChooser!!.hideProgress(R.string.label_retry)
                            navigationController.showCroutonAlert(R.string.loyalty_messages_response_error)
                        })
    }
}
