package unnamed

import android.content.ActivityNotFoundException

import com.okta.webauthenticationui.ForegroundActivity

import okhttp3.HttpUrl

/**
 * Creates an [ActivityNotFoundException] for a foreground activity and a URL.
 */
fun interface ActivityErrorFactory {
  /**
   * Returns the exception rather than throwing it; the caller decides.
   */
  fun create(foregroundActivity: ForegroundActivity, webSite: HttpUrl): ActivityNotFoundException
}
