/*
 * Gives a ViewPager one AdvertPagerItem view for each list entry. The view is also the page key,
 * so isViewFromObject is plain equality and destroyItem removes that same view.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising.advertpager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement

class AdvertPagerAdapter(val context: Context, var advertisingData: List<Advertisement?>) : PagerAdapter() {
    /**
     * The cast holds because instantiateItem returns the AdvertPagerItem it added.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as AdvertPagerItem)

    override fun getCount() = advertisingData.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = AdvertPagerItem(context)
        // A null entry still yields an empty item, which is how the component shows one blank page
        // before data arrives.
        advertisingData[position]?.let {
            item.setAdvertisingMedia(it)
        }
        container.addView(item)
        return item
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
