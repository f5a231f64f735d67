/*
 * Shows the floating button bar for a screen, driven by a view model that setup stores and binds
 * to the layout. While attached, the view watches the model's visible flag; when it is true, the
 * view wraps the inflated content in a ViewHolder and shows it. setup must run before attach,
 * because attach reads the lateinit viewModel.
 */
package nz.co.garlerex.android.movie.abc.feature.ticketingflow.common.floatingbottombar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.Observable

import nz.co.garlerex.android.movie.abc.databinding.LayoutFloatingButtonBarViewBinding

class FloatingButtonBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without joining this frame; the root is later handed to ViewHolder, which displays
     * it in another parent.
     */
    private val binding = LayoutFloatingButtonBarViewBinding.inflate(LayoutInflater.from(context), this, false)

    private lateinit var viewModel: IFloatingButtonBarViewModel

    /**
     * Reacts only to visible becoming true, by calling show, which ignores repeat calls.
     */
    val visibilityListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (viewModel.visible.get()) show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.visible.addOnPropertyChangedCallback(visibilityListener)
        // Covers a flag that was already true before the callback was registered.
        if (viewModel.visible.get()) show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.visible.removeOnPropertyChangedCallback(visibilityListener)
        viewHolder?.dismiss()
        // Cleared so that the next attach can build a fresh holder.
        viewHolder = null
    }

    private var viewHolder: ViewHolder? = null

    private fun show() {
        // Keeps at most one holder per attach.
        if (viewHolder != null) return

        val holder = ViewHolder.make(this, binding.root)
        viewHolder = holder
        holder?.show()
    }

    fun setup(viewModel: IFloatingButtonBarViewModel) {
        this.viewModel = viewModel
        binding.viewModel = viewModel
    }
}
