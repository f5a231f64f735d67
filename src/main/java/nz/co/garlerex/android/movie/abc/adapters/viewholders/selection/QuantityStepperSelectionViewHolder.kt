/*
 * Binds a quantity stepper row and animates its decrement button and quantity label in and out as
 * the quantity crosses zero. The holder owns a lazily built decorator that subscribes to the view
 * model's quantity; bind and window attachment both call attach, which first drops earlier
 * subscriptions, while detachment from the window disposes them. Quantity changes slide and fade
 * the two views, whereas a fresh attach snaps them straight to the right state.
 */
package nz.co.garlerex.android.movie.abc.adapters.viewholders.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import nz.co.garlerex.android.movie.abc.databinding.SelectionQuantityStepperRowBinding
import nz.co.garlerex.android.movie.abc.feature.selection.IQuantityStepperSelectionRowViewModel
import nz.co.garlerex.android.movie.abc.utils.toRx

/**
 * A stateful view holder that can be bound to a [IQuantityStepperSelectionRowViewModel]. Can animate the decrement button and
 * quantity depending on whether or not the quantity is 0.
 */
open class QuantityStepperSelectionViewHolder(
    val binding: SelectionQuantityStepperRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    val decorator by lazy {
        QuantityStepperSelectionDecorator(
            binding.quantity,
            binding.decrementButton
        )
    }

    /**
     * Attaching before the binding gets the new model disposes the recycled row's old
     * subscriptions first.
     */
    fun bind(viewModel: IQuantityStepperSelectionRowViewModel<*>) {
        decorator.attach(viewModel)
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    /**
     * Re-attaches to the bound model when the row re-enters the window and drops subscriptions
     * when it leaves, so off-screen rows react to no quantity changes.
     */
    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val vm = binding.viewModel as IQuantityStepperSelectionRowViewModel<*>
                decorator.attach(vm)
            }

            override fun onViewDetachedFromWindow(v: View) {
                decorator.detach()
            }
        })
    }

    class QuantityStepperSelectionDecorator(
        private val quantityView: View,
        private val decrementView: View
    ) {

        /**
         * Last quantity seen; null means nothing observed since the last reset, and
         * onQuantityChanged treats it as 0.
         */
        private var quantity: Int? = null
        private var disposable: CompositeDisposable? = null
        /**
         * Copied from isParentSelection on attach; when true the quantity label stays visible and
         * only the decrement button animates.
         */
        private var persistentQuantity = false

        private fun animateVisibility(visible: Boolean) {
            // Example: a 40 px label and 48 px button give offsets of 40 and 88, so the button
            // slides out past the label; with a persistent label the button offset is just 48.
            val quantityWidth = if (persistentQuantity) 0f else quantityView.width.toFloat()
            if (!persistentQuantity) {
                animateVisiblity(quantityView, visible, quantityWidth)
            }
            animateVisiblity(decrementView, visible, quantityWidth + decrementView.width)
        }

        private fun animateVisiblity(v: View, visible: Boolean, offset: Float) {
            // A view resting at zero is first pushed out to the offset and made transparent, so
            // showing starts from the hidden position.
            if (visible && v.translationX == 0f) {
                v.translationX = offset
                v.alpha = 0f
            }
            val animator = v.animate()
                .translationX(if (visible) 0f else offset)
                .alpha(if (visible) 1f else 0f)
                .withEndAction {
                    if (!visible) {
                        v.visibility = View.GONE
                    }
                }
                .withStartAction {
                    if (visible) {
                        v.visibility = View.VISIBLE
                    }
                }
            if (visible) {
                animator.interpolator = OvershootInterpolator(2.5f)
            }
        }

        private fun onQuantityChanged(quantity: Int) {
            // Example: 0 to 3 shows both views, 2 to 3 does nothing, any value to 0 hides them.
            when {
                quantity == 0 -> animateVisibility(false)
                (this.quantity ?: 0) == 0 -> animateVisibility(true)
            }
            this.quantity = quantity
        }

        private fun reset() {
            quantity = null
            disposable?.dispose()
            disposable = CompositeDisposable()
        }

        fun attach(viewModel: IQuantityStepperSelectionRowViewModel<*>?) {
            reset()
            viewModel ?: return
            persistentQuantity = viewModel.isParentSelection.get()
            disposable?.apply {
                add(viewModel.quantity.toRx().subscribe {
                    onQuantityChanged(viewModel.quantity.get()!!)
                })
            }
            // Still null when the subscription has not yet delivered a value; the views are then
            // snapped to the current quantity with running animations cancelled.
            if (quantity == null) {
                quantity = viewModel.quantity.get()
                listOf(decrementView, quantityView).forEach {
                    it.animate().cancel()
                    it.alpha = 1f
                    it.translationX = 0f
                }
                decrementView.visibility =
                    if (quantity!! > 0) View.VISIBLE else View.GONE
                quantityView.visibility =
                    if (quantity!! > 0 || persistentQuantity) View.VISIBLE else View.GONE
            }
        }

        fun detach() {
            reset()
        }
    }

    companion object {

        fun create(parent: ViewGroup): QuantityStepperSelectionViewHolder {
            return QuantityStepperSelectionViewHolder(
                SelectionQuantityStepperRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
