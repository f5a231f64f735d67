/*
 * TextView helpers. One set renders HTML with links, optionally routes link taps to a handler, and
 * swaps each link span for an underline-free version. The other shows or hides a view depending on
 * whether there is text or a positive number.
 */
package nz.co.garlerex.android.movie.abc.ui.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.HashUtils;
import unnamed.StringChecks;

public class TextViewUtils {

    public static void linkify(final TextView view, final String textFormatedWithHtmlLinksTag,
                               final @Nullable LinkHandlerMovementMethod.LinkHandler linkHandler) {
        // Html.fromHtml turns anchor tags into URLSpans, which stripUnderlines replaces
        // afterwards.
        view.setText(Html.fromHtml(textFormatedWithHtmlLinksTag));

        // With no handler, no movement method is installed and link taps are not routed anywhere.
        if (linkHandler != null) {
            final LinkHandlerMovementMethod linkHandlerMovementMethod;
            linkHandlerMovementMethod = new LinkHandlerMovementMethod(linkHandler);
            view.setMovementMethod(linkHandlerMovementMethod);
        }

        stripUnderlines(view);
    }

    public static void setTextAndVisibility(final TextView textView, final String text,
                                            final boolean visible) {
        if (visible) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Strips underlines from all links in the given TextView. Requires the text of this TextView to be
     * of type Spannable.
     */
    public static void stripUnderlines(final TextView textView) {
        //noinspection OverlyBroadCatchBlock
        try {
            // Text that is not Spannable throws ClassCastException here; the catch below leaves
            // the links as they are.
            final Spannable s = (Spannable) textView.getText();
            final URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
            for (final URLSpan span : spans) {
                final int start = s.getSpanStart(span);
                final int end = s.getSpanEnd(span);
                s.removeSpan(span);
                // Each replacement covers the same start and end, keeps the same URL and uses
                // flags 0.
                s.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
            }
            // The edited text is set back on the view so the new spans take effect.
            textView.setText(s);
        } catch (final ClassCastException e) {
            // no biggie, leave the links be.
        }
    }

    public static String wrapInAnchorTags(@NonNull final String text) {
        // E.g. "Terms" becomes <a href="#clickable">Terms</a>, ready to pass to linkify.
        return HashUtils.concat("<a href=\"#clickable\">", text, "</a>");
    }

    public static void setTextAndVisibility(final TextView textView, final String text) {
        // The view is shown only when StringChecks.isEmpty says the text is not empty; a hidden
        // view keeps its old text.
        setTextAndVisibility(textView, text, !StringChecks.isEmpty(text));
    }

    public static void setTextAndVisibility(final TextView textView, final int number) {
        // Zero and negative numbers hide the view; e.g. 3 shows "3" and 0 hides it.
        setTextAndVisibility(textView, String.valueOf(number), number > 0);
    }
}
