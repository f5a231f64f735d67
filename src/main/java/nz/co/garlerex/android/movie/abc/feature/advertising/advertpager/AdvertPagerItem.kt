/*
 * Displays one advert. It builds a sized CDN image URL from the advert id and loads it with
 * Picasso, with a default poster as placeholder and on error. It then makes the image open a web
 * view on tap. Collaborators come from member injection in init, which runs before
 * setAdvertisingMedia can be called.
 */
package nz.co.garlerex.android.movie.abc.feature.advertising.advertpager

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.inject.Inject
import com.squareup.picasso.Picasso
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.databinding.ComponentAdvertItemBinding
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.advertising.Advertisement
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper

class AdvertPagerItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject private lateinit var cdnUrlFactory: CdnUrlHelper
    @Inject private lateinit var navigationController: NavigationController
    @Inject private lateinit var picasso: Picasso
    @Inject private lateinit var uiFlowSettings: UiFlowSettings

    private val binding: ComponentAdvertItemBinding

    init {
        Injection.getInjector().injectMembers(this)

        binding = ComponentAdvertItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setAdvertisingMedia(advert: Advertisement) {
        // When called from AdvertPagerAdapter the view has not been added or laid out yet, so
        // width and height are both 0 here.
        val url = cdnUrlFactory.createUrlForAdvertisementImage(advert.id)
                .setSize(width, height)
                .toString()

        // An empty URL skips both the image load and the click handler, leaving the item blank and
        // inert.
        if (url.isNotEmpty()) {
            picasso.load(url)
                    .placeholder(R.drawable.default_ad_poster)
                    .error(R.drawable.default_ad_poster)
                    .noFade()
                    .into(binding.advertPagerItemImage)

            // A missing or empty advert link falls back to the configured default; if that is also
            // empty, no click listener is set.
            val advertLink = if (advert.linkUrl.isNullOrEmpty()) uiFlowSettings.defaultAdvertisingUrl else advert.linkUrl
            if (!advertLink.isNullOrEmpty()) binding.advertPagerItemImage.setOnClickListener { navigationController.showWebView(advertLink, true) }
        }
    }
}
