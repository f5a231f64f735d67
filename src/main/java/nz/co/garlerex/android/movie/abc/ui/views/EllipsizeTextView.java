/*
 * After each layout pass, checks whether the text needs more lines than the limit. If it does,
 * rebuilds it as head, ellipsis and kept tail, shrinking the head one character at a time and
 * remeasuring until it fits. The caller's text is remembered apart from the shortened text on
 * screen, so every attempt starts from the full original. A flag marks the view's own setText
 * calls so they do not overwrite that original.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that, when its text runs over its line limit, cuts the text before its last
 * characters and puts an ellipsis there, so the end of the text (a rating, an icon) stays
 * visible.
 */
public class EllipsizeTextView extends AppCompatTextView {

    private String ellipsis = "...";
    private int suffixLength;
    private CharSequence fullText;
    private boolean shortening;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param ellipsis     the text put where the text is cut
     * @param suffixLength how many characters at the end of the text are always kept
     */
    public void setEllipsizeText(String ellipsis, int suffixLength) {
        this.ellipsis = ellipsis;
        this.suffixLength = suffixLength;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!shortening) {
            fullText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        shortenToFit();
    }

    private void shortenToFit() {
        final Layout layout = getLayout();
        final int maxLines = getMaxLines();
        // Does nothing without a layout, a text or a positive line limit, or when the text already
        // fits; an already shortened text that fits also stops here.
        if (layout == null || fullText == null || maxLines <= 0 || layout.getLineCount() <= maxLines) {
            return;
        }

        // For example, with a 40-character text, suffixLength 3 and the last allowed line ending
        // at 30, the tail starts at 37 and the first try keeps 30 head characters; the head never
        // reaches into the tail.
        final int suffixStart = Math.max(0, fullText.length() - suffixLength);
        int cut = Math.min(layout.getLineEnd(maxLines - 1), suffixStart);
        shortening = true;
        try {
            // Drops one more character of the head until the shortened text fits the lines.
            while (cut > 0) {
                final CharSequence shortened = new SpannableStringBuilder(fullText.subSequence(0, cut))
                        .append(ellipsis)
                        .append(fullText.subSequence(suffixStart, fullText.length()));
                setText(shortened);
                // An exact current width with unbounded height gives the line count the candidate
                // needs.
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (getLayout() != null && getLayout().getLineCount() <= maxLines) {
                    break;
                }
                cut--;
            }
        } finally {
            shortening = false;
        }
    }
}
