/*
 * Movement method that, on touch release, finds the URLSpan under the finger and passes its url to
 * the supplied handler. Every other touch action, and a release off a link, goes to
 * LinkMovementMethod as usual.
 */
package nz.co.garlerex.android.movie.abc.ui.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Hands a tapped link to a link handler instead of opening it.
 */
public class LinkHandlerMovementMethod extends LinkMovementMethod {

    /**
     * Gets the url of the link that was tapped.
     */
    public interface LinkHandler {
        void onLinkClicked(String url);
    }

    private final LinkHandler linkHandler;

    public LinkHandlerMovementMethod(LinkHandler linkHandler) {
        this.linkHandler = linkHandler;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }

        // Converts view coordinates into text layout coordinates: a tap at x 50 in a view with
        // left padding 10 and scroll 0 is x 40 in the layout.
        final int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        final int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        final Layout layout = widget.getLayout();
        final int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);

        final URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // When several spans cover the offset, only the first one is used.
        linkHandler.onLinkClicked(links[0].getURL());
        // Returning true consumes the release, so LinkMovementMethod does not handle it.
        return true;
    }
}
