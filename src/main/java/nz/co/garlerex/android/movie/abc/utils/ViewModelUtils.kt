package nz.co.garlerex.android.movie.abc.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import timber.log.Timber

/**
 * Two caching schemes live here: a weak pool shared process-wide, and per-FragmentManager stores
 * kept in a retained headless fragment.
 */
object ViewModelUtils {

    private const val TAG = "nz.co.garlerex.android.movie.westwindmobile.VIEWMODEL_HOLDER"

    val cachedViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A pooled instance of the class or any subclass is reused before injecting a new one,
            // so two owners may share one ViewModel.
            val obj = retrieveFromMemoryPool(modelClass) ?: Injection.getInjector().getInstance(modelClass)
            // A reused instance is added again, so the pool can hold duplicate references to it;
            // weak references let unowned ones be collected.
            viewModelsMemoryPool.add(WeakReference(obj))
            return obj!!
        }
    }

    /**
     * Injects a fresh instance on every call, with no pooling.
     */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Injection.getInjector().getInstance(modelClass)
        }
    }

    private val viewModelsMemoryPool = mutableListOf<WeakReference<Any?>>()

    /**
     * The pool is a plain list with no locking, so it assumes calls on a single thread.
     */
    private fun <T : ViewModel?> retrieveFromMemoryPool(c: Class<T>): T? {
        // removing all the null reference object from the list
        viewModelsMemoryPool.removeAll { it.get() == null }
        // getting one same instance or instance of the same class from the list if it was existed already
        val ref = viewModelsMemoryPool.firstOrNull {
            val obj = it.get()
            obj != null && c.isAssignableFrom(obj.javaClass)
        }
        return ref?.get() as T?
    }

    //Hold Fragment
    class Holder : Fragment() {
        internal val store = ViewModelStore()
        init {
            // Retaining the holder keeps its store across configuration changes, which is what
            // makes the instances stable.
            retainInstance = true
        }
    }

    class ViewModelStore {
        private val map = HashMap<String, Any>()

        /**
         * Keys are built from the canonical name, so anonymous or local classes, which have none,
         * are rejected with IllegalArgumentException.
         */
        internal fun buildKey(modelClass: Class<*>) = run {
            val canonicalName = modelClass.canonicalName
            if (canonicalName != null) {
                "$DEFAULT_KEY:$canonicalName"
            } else {
                throw IllegalArgumentException("Model $modelClass can not be anonymous class")
            }
        }

        internal operator fun get(key: String) = map[key]

        internal operator fun <T> set(key: String, o: T) {
            // Null values are refused here, so a creator or injector returning null throws instead
            // of being stored.
            map[key] = o!!
        }
    }

    private fun storeOf(manager: FragmentManager): ViewModelStore {
        val fragment = manager.findFragmentByTag(TAG) as Holder?
        val store = if (fragment == null) {
            Timber.d("ViewModel Holder --> requested new for FM ${manager.hashCode()}")
            val fr = Holder()
            // commitNow makes the holder findable by tag at once, so a second call in the same
            // frame reuses it instead of adding another.
            manager.beginTransaction().add(fr, TAG).commitNow()
            fr.store
        } else {
            fragment.store
        }
        return store
    }

    /**
     * A stable instance of ViewModel for [fragment] creating new one in case of [creator] provides it
     */
    fun <VM> findOrCreateViewModel(fragment: Fragment, tag: String, creator: Callable<VM>): VM {
        val manager = fragment.childFragmentManager
        val store = storeOf(manager)
        // The caller's tag is used as the key directly, unlike the class-based lookups, which use
        // a built key; the two do not collide unless a tag equals a built key.
        var instance = store[tag]
        if (instance == null) {
            instance = creator.call()
            store[tag] = instance
        }
        return instance as VM
    }


    /**
     * A stable instance of ViewModel for [fragment] injecting a new one in case of creation
     */
    @JvmOverloads
    fun <VM> findOrInjectViewModel(fragment: Fragment, cls: Class<VM>, listener: OnInjectedListener<in VM>? = null): VM {
        return findOrInjectViewModel(fragment.childFragmentManager, cls, listener)
    }

    /**
     * A stable instance of ViewModel for [activity] injecting a new one in case of creation
     */
    fun <VM> findOrInjectViewModel(activity: FragmentActivity, cls: Class<VM>, listener: OnInjectedListener<in VM>? = null): VM {
        return findOrInjectViewModel(activity.supportFragmentManager, cls, listener)
    }

    fun <VM> findOrInjectViewModel(fragmentManager: FragmentManager, cls: Class<VM>, listener: OnInjectedListener<in VM>? = null): VM {
        val store = storeOf(fragmentManager)
        val key = store.buildKey(cls)
        var instance = store[key]
        if (instance == null) {
            instance = Injection.getInjector().getInstance(cls)
            store[key] = instance
            // The listener runs only when a new instance is injected, never on a cached hit.
            listener?.onInjected(instance as VM)
        }
        return instance as VM
    }


    /**
     * A stable instance of ViewModel injecting a new one in case of it is not exist in FragmentManager
     */
    inline fun <reified VM> Fragment.provideViewModel(): VM = findOrInjectViewModel(this, VM::class.java)


    /**
     * A stable instance of ViewModel injecting a new one in case of it is not exist in fragment manager
     */
    inline fun <reified VM> FragmentActivity.provideViewModel(): VM = findOrInjectViewModel(this, VM::class.java)


    /**
     * Always create new instance of ViewModel injecting by [Injection]
     */
    inline fun <reified VM> Fragment.provideUncachedViewModel(): VM = Injection.getInjector().getInstance(VM::class.java)


    /**
     * Always create new instance of ViewModel injecting by [Injection]
     */
    inline fun <reified VM> FragmentActivity.provideUncachedViewModel(): VM = Injection.getInjector().getInstance(VM::class.java)


    /**
     * ViewModel is stored it hosting FragmentManager
     */
    inline fun <reified VM> Fragment.findOrInjectViewModel(): VM = findOrInjectViewModel(this, VM::class.java)

    /**
     * ViewModel is stored in the activity's support FragmentManager
     */
    inline fun <reified VM> FragmentActivity.findOrInjectViewModel(): VM = findOrInjectViewModel(supportFragmentManager, VM::class.java)

    private const val DEFAULT_KEY = "nz.co.garlerex.android.movie.westwindmobile.DEFAULT_KEY"

}
