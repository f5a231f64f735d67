/*
 * Wraps another PagerAdapter so its pages repeat. It reports a huge count and maps each virtual
 * position onto the wrapped adapter with modulo, forwarding all other calls unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising.advertpager

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class InfinitePagerAdapter(private val adapter: PagerAdapter) : PagerAdapter() {

    private val realCount: Int get() = adapter.count

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Uses the same modulo as instantiateItem, so the wrapped adapter destroys the page it
        // created.
        val pos = position % realCount
        adapter.destroyItem(container, pos, obj)
    }

    override fun finishUpdate(container: ViewGroup) {
        adapter.finishUpdate(container)
    }

    override fun getCount(): Int {
        // There are Int.MAX_VALUE virtual pages only when two or more real pages exist; zero or
        // one is reported as is, so a single page cannot be swiped.
        return if (realCount > 1) Int.MAX_VALUE else realCount
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // For example, realCount 3 and position 7 instantiates real page 1, so each real page
        // backs many virtual positions.
        val pos = position % realCount
        return adapter.instantiateItem(container, pos)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return adapter.isViewFromObject(view, obj)
    }

    override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {
        adapter.restoreState(parcelable, loader)
    }

    override fun saveState(): Parcelable? {
        return adapter.saveState()
    }

    override fun startUpdate(container: ViewGroup) {
        adapter.startUpdate(container)
    }
}
