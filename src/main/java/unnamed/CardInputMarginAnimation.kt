package unnamed

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout

import com.stripe.android.view.CardInputView

/**
 * An [Animation] that shifts the left margin of a child of [CardInputView]
 * between two values.
 */
class CardInputMarginAnimation(
    val fromMargin: Int,
    val toMargin: Int,
    val cardInputView: CardInputView
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        super.applyTransformation(interpolatedTime, t)
        // Linear blend: at 0.25 with margins 0 and 100 this gives 25.
        val fraction = (toMargin * interpolatedTime) + (fromMargin * (1 - interpolatedTime))
        val params = CardInputView.i(cardInputView).layoutParams as FrameLayout.LayoutParams
        // toInt truncates toward zero.
        params.leftMargin = fraction.toInt()
        // Reassigning the params makes the view lay out with the new margin.
        CardInputView.i(cardInputView).layoutParams = params
    }
}
