/*
 * Keeps user settings in two places behind UserSettings: customer details go through the injected
 * CustomerDetailsStorage, and favourite cinemas, run count and cancel-upgrade time go through
 * SharedPreferencesUserSettings. Reading customerDetail returns the storage's Maybe directly.
 * Setting or clearing it starts a completable right away and returns before the work finishes. The
 * observers of those completables are kept in one CompositeDisposable.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings

import com.google.inject.Inject
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.util.Date
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.disposables.CompositeDisposable
import unnamed.CustomerDetail
import unnamed.CustomerDetailsStorage
import io.reactivex.Maybe
import timber.log.Timber
import io.reactivex.schedulers.Schedulers

class UserSettingsStorage @Inject
constructor(private val customerDetailsStorage: CustomerDetailsStorage) : UserSettings {

    // Assigned in the init block to SharedPreferencesUserSettings itself rather than to a new
    // instance, so every UserSettingsStorage reads and writes the same preference values.
    private val preferencesUserSettings: SharedPreferencesUserSettings

    // Calls load() again on every access, so each read gets a new Maybe rather than a cached
    // detail.
    override val customerDetail: Maybe<CustomerDetail>
        get() = customerDetailsStorage.load()

    override val cancelUpgradeTime: Date
        get() = preferencesUserSettings.getCancelUpgradeTime()

    // The setter replaces the whole list, while addFavorite and removeFavorite change one cinema
    // id at a time.
    override var favouriteCinemas: List<String>
        get() = preferencesUserSettings.getFavouriteCinemas()
        set(favourirteCinemas) {
            preferencesUserSettings.setFavouriteCinemas(favourirteCinemas)
        }

    override fun getRunCount(): Int {
        return preferencesUserSettings.getRunCount()
    }

    init {
        preferencesUserSettings = SharedPreferencesUserSettings
    }

    // Holds the observers of the store and clear completables so they can be disposed of together.
    private val disposables = CompositeDisposable()

    // the write runs on the io scheduler; failures are only logged
    override fun setCustomerDetail(customerDetail: CustomerDetail) {
        // Wrapping the store in an action means it runs only on subscription, and subscribeOn
        // moves that work off the caller's thread.
        val completable = CompletableFromAction { customerDetailsStorage.store(customerDetail) }
                .subscribeOn(Schedulers.io())
        val observer = CallbackCompletableObserver({ Timber.w("Error setting customer details: ", it) }, {})
        // Subscribing starts the write at once and this method returns without waiting, so a
        // customerDetail read made straight afterwards may still see the old value.
        completable.subscribe(observer)
        disposables.add(observer)
    }

    override fun clearCustomerDetail() {
        // Uses the same asynchronous pattern as setCustomerDetail, so the detail may still load
        // for a short time after this method returns.
        val completable = CompletableFromAction { customerDetailsStorage.clear() }
                .subscribeOn(Schedulers.io())
        val observer = CallbackCompletableObserver({ Timber.w("Error clearing customer details: ", it) }, {})
        completable.subscribe(observer)
        disposables.add(observer)
    }

    override fun addFavorite(cinemaId: String) {
        preferencesUserSettings.addFavorite(cinemaId)
    }

    override fun removeFavorite(cinemaId: String) {
        preferencesUserSettings.removeFavorite(cinemaId)
    }
}
