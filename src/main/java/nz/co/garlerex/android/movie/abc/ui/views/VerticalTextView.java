/*
 * A text view that measures and draws its text turned a quarter turn counter-clockwise. onMeasure
 * measures with the specs swapped and swaps the result back. onDraw rotates the canvas and then
 * draws the laid-out text.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text runs from bottom to top, for the barcode dialog in landscape.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measured as a horizontal text view, then width and height are swapped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        // Colour and drawable state are set on the paint here because the layout is drawn
        // directly, without TextView's own drawing.
        textPaint.drawableState = getDrawableState();

        canvas.save();
        // Moves the origin to the bottom-left corner and turns the axes by -90 degrees, so lines
        // run upward. The padding shift then applies along the turned axes.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
