/*
 * Web view that copies each non-null touch event into an unbounded channel, then handles it as
 * usual.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import com.urbanairship.webkit.AirshipWebView
import kotlinx.coroutines.channels.Channel

public class TouchForwardingWebView(context: Context) : AirshipWebView(context) {
  public val touchEvents: Channel<MotionEvent> =
    Channel(Channel.UNLIMITED)

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    // On an unlimited channel, trySend never waits; its result is ignored.
    event?.let { touchEvents.trySend(it) }
    return super.onTouchEvent(event)
  }
}
