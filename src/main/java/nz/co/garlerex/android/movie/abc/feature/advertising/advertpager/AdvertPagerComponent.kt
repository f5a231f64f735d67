/*
 * Shows adverts in a ViewPager wrapped by InfinitePagerAdapter so it can page forward without end,
 * with a tab strip used as position dots. On creation it shows one blank page, and setData swaps
 * in a new adapter and rebuilds the dots. While attached, a BehaviorSubject of touch state drives
 * a timer that advances the page every adWaitTime seconds and pauses while a finger is down. These
 * subscriptions live in a CompositeDisposable that is disposed on detach and recreated on the next
 * attach.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising.advertpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.inject.Inject
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import nz.co.garlerex.android.movie.abc.databinding.ComponentAdvertPagerBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class AdvertPagerComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject private lateinit var uiFlowSettings: UiFlowSettings

    private var disposable = CompositeDisposable()
    /**
     * Starts true so auto-scroll runs as soon as scheduleAutoScroll subscribes; touch down and up
     * events flip it.
     */
    private val shouldAutoScroll = BehaviorSubject.createDefault(true)

    internal val binding: ComponentAdvertPagerBinding
    private var advertAdapter: AdvertPagerAdapter
    private val adWaitTime: Long

    init {
        Injection.getInjector().injectMembers(this)

        binding = ComponentAdvertPagerBinding.inflate(LayoutInflater.from(context), this, true)

        binding.advertPagerCircles.visibility = View.GONE
        // The placeholder list holds a single null entry, so there is one blank page and
        // InfinitePagerAdapter reports a count of 1 with no wrap-around.
        advertAdapter = AdvertPagerAdapter(context, listOf<Advertisement?>(null))
        binding.advertPagerCircles.addTab(binding.advertPagerCircles.newTab())
        binding.advertPager.adapter = InfinitePagerAdapter(advertAdapter)

        // Read once, after injection has filled uiFlowSettings, and fixed for this view's lifetime
        // since adWaitTime is a val.
        adWaitTime = uiFlowSettings.autoScrollAdsSeconds.toLong()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun disableAutoScrollOnTouch() {
        binding.advertPager.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> shouldAutoScroll.onNext(false)
                MotionEvent.ACTION_UP -> shouldAutoScroll.onNext(true)
            }
            // Returning false leaves the event unconsumed, so the ViewPager still handles the
            // swipe.
            false
        }
    }

    private fun resizeView() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dM = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dM)

        val width = dM.widthPixels
        val layoutParams = binding.advertPager.layoutParams
        layoutParams.width = width
        // Height is a fixed ratio of screen width; for example, 1080 px wide gives 792 px tall.
        layoutParams.height = (width * .73333335f).roundToInt()
        binding.advertPager.layoutParams = layoutParams
    }

    /**
     * switchMap drops the running timer whenever the flag changes, so a touch cancels the pending
     * tick and a release restarts the full wait.
     */
    private fun scheduleAutoScroll() = shouldAutoScroll.switchMap { shouldScroll ->
        if (shouldScroll) {
            // The first tick comes after one full wait, then one per wait; ticks run on the
            // computation scheduler and are moved to the main thread before touching the pager.
            Observable.interval(adWaitTime, adWaitTime, TimeUnit.SECONDS, Schedulers.computation())
        } else {
            ObservableEmpty.INSTANCE
        }
    }.observeOn(AndroidSchedulers.mainThread()).subscribe {
        // Uses the real adapter's count, so a single advert or the blank placeholder never
        // advances.
        if (advertAdapter.count > 1) binding.advertPager.currentItem = binding.advertPager.currentItem + 1
    }.apply(disposable::add)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A disposed CompositeDisposable disposes anything added to it later, so a re-attached
        // view needs a fresh one before scheduleAutoScroll adds its subscription.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }

        disableAutoScrollOnTouch()
        scheduleAutoScroll()
        resizeView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the auto-scroll timer; onAttachedToWindow rebuilds it.
        disposable.dispose()
    }

    fun setData(adverts: List<Advertisement>) {
        // Dots show only for two or more adverts; an empty list hides them but then returns,
        // keeping the previous adapter.
        if (adverts.size <= 1) binding.advertPagerCircles.visibility = View.GONE else binding.advertPagerCircles.visibility = View.VISIBLE
        if (adverts.isEmpty()) return

        advertAdapter = AdvertPagerAdapter(context, adverts)
        binding.advertPager.adapter = InfinitePagerAdapter(advertAdapter)
        binding.advertPager.adapter?.notifyDataSetChanged()
        // Starts deep in the virtual range at a multiple of the list size, so the first advert is
        // shown and the user can swipe back. For example, 3 adverts gives 3 * 33333 = 99999, and
        // 99999 % 3 = 0.
        binding.advertPager.setCurrentItem(adverts.size * (100000 / adverts.size), false)
        binding.advertPagerCircles.removeAllTabs()
        
        adverts.forEach { _ ->
            binding.advertPagerCircles.addTab(binding.advertPagerCircles.newTab())
        }

        val mySlidingTabStrip = binding.advertPagerCircles.getChildAt(0) as? LinearLayout
        when {
            mySlidingTabStrip != null -> {
                for (i in 0..mySlidingTabStrip.childCount) {
                    binding.advertPagerCircles.getChildAt(i)?.setOnTouchListener { _, _ -> true }
                }
            }
        }

        binding.advertPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Empty
            }

            override fun onPageSelected(position: Int) {
                // Maps the virtual position back to a dot; for example, position 100001 with 3
                // adverts selects tab 2.
                val page = position % adverts.size
                binding.advertPagerCircles.getTabAt(page)?.select()
            }
        })
    }
}
