/*
 * Shows a frame layout whose background is a blurred, tinted copy of the activity window content
 * behind it. Before each frame, a pre-draw listener on the decor view draws the decor into a
 * downscaled bitmap and blurs it with RenderScript into a second bitmap. onDraw then stretches
 * that bitmap over the card's bounds. prepare() lazily builds the script, allocations and bitmaps,
 * and it must succeed before any capture. draw() cooperates with the capture by aborting or
 * skipping itself, and detaching removes the listener and frees everything through release().
 */
package nz.co.garlerex.android.movie.abc.ui.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import nz.co.garlerex.android.movie.abc.R

import kotlin.math.max
import kotlin.math.min

class BlurredCardView : FrameLayout {

    companion object {
        private const val DEFAULT_DOWNSAMPLE_FACTOR = 4f
        private const val DEFAULT_BLUR_RADIUS = 18f
        /**
         * Tint drawn over the blurred bitmap in onDraw, even when no bitmap exists yet.
         */
        private const val DEFAULT_CARD_BACKGROUND = -0x34000000
        private const val DEFAULT_ELEVATION = 2f//dp
        private const val DEFAULT_CORNER_RADIUS = 4f//dp

        /**
         * Shared by all instances: while any card is capturing, every other card's draw() skips
         * itself, so cards never appear inside each other's blur.
         */
        private var RENDERING_COUNT = 0
    }

    /** Radius to blur by. */
    private var blurRadius: Float = 0f

    /** Factor to scale the input bitmap by before blurring. */
    private var downsampleFactor: Float = 0f

    // This flag marks the view to rebuild the RS scripts.
    private var dirty: Boolean = false

    /** RenderScript context. */
    private var renderScript: RenderScript? = null
    /**
     * Input and output allocations sized to bitmapToBlur; created in prepare() and destroyed in
     * releaseBitmap().
     */
    private var blurInput: Allocation? = null
    private var blurOutput: Allocation? = null
    private var blurScript: ScriptIntrinsicBlur? = null

    /**
     * Draws into bitmapToBlur; blurredBitmap receives the blur result and is what onDraw shows.
     */
    private var blurringCanvas: Canvas? = null
    private var blurredBitmap: Bitmap? = null
    private var bitmapToBlur: Bitmap? = null

    private var decorView: View? = null
    /**
     * True when this view's root differs from the activity decor's root, so the card needs an
     * explicit invalidate after each capture.
     */
    private var differentRoot: Boolean = false

    private val paint: Paint
    private var cardElevation = toPixels(DEFAULT_ELEVATION)
    private var cardCornerRadius = toPixels(DEFAULT_CORNER_RADIUS)
    private var cardBackground = DEFAULT_CARD_BACKGROUND

    private var isRendering: Boolean = false
    private val rectSrc: Rect = Rect()
    private val rectDst: Rect = Rect()
    private val clipRect = Rect()
    private val clipPath = Path()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.blurredCardStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        downsampleFactor = DEFAULT_DOWNSAMPLE_FACTOR
        blurRadius = DEFAULT_BLUR_RADIUS

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = 0x57000000
            maskFilter = BlurMaskFilter(12f, BlurMaskFilter.Blur.NORMAL)
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips onDraw by default; without this line the blurred background would
        // never be painted.
        setWillNotDraw(false)
    }

    private fun clamp(value: Float, low: Float, high: Float): Float {
        return max(low, min(value, high))
    }

    /**
     * Assumes both bitmaps match the allocations built by prepare(); while the allocations are
     * null, every call here does nothing.
     */
    fun blur(bitmapIn: Bitmap?, bitmapOut: Bitmap?) {
        blurInput?.copyFrom(bitmapIn)
        blurScript?.setInput(blurInput)
        blurScript?.forEach(blurOutput)
        blurOutput?.copyTo(bitmapOut)
    }

    /**
     * Left and top of both rects stay 0, so the small bitmap is stretched over the whole view; for
     * example 100x50 becomes 400x200.
     */
    private fun drawBlurredBitmap(canvas: Canvas, blurredBitmap: Bitmap?, overlayColor: Int) {
        if (blurredBitmap != null) {
            rectSrc.right = blurredBitmap.width
            rectSrc.bottom = blurredBitmap.height
            rectDst.right = width
            rectDst.bottom = height
            canvas.drawBitmap(blurredBitmap, rectSrc, rectDst, null)
        }
        canvas.drawColor(overlayColor)
    }

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        val locations = IntArray(2)
        // Captured before prepare() so that a reallocated bitmap can be detected afterwards.
        var oldBmp: Bitmap? = blurredBitmap
        val decor = decorView
        if (decor != null && isShown && prepare()) {
            val redrawBitmap = blurredBitmap != oldBmp
            decor.getLocationOnScreen(locations)
            // x and y become the card's offset inside the decor; for example, decor at (0,50) and
            // card at (20,300) give (20,250).
            var x = -locations[0]
            var y = -locations[1]
            getLocationOnScreen(locations)
            x += locations[0]
            y += locations[1]
            var save = 0
            if (null != blurringCanvas) {
                save = blurringCanvas?.save() ?: 0
            }
            if (null != blurringCanvas) {
                isRendering = true
                RENDERING_COUNT += 1
                try {
                    // Maps view coordinates onto the bitmap; a 400px width with a 100px bitmap
                    // gives 0.25. The translate then brings the card's region to the origin.
                    val scaleFactorX = bitmapToBlur!!.width * 1f / getWidth()
                    val scaleFactorY = bitmapToBlur!!.height * 1f / getHeight()
                    blurringCanvas?.scale(scaleFactorX, scaleFactorY)
                    blurringCanvas?.translate(-x.toFloat(), -y.toFloat())
                    if (decor.background != null) {
                        decor.background.draw(blurringCanvas!!)
                    }
                    // Drawing the decor reaches this view's draw(), which throws StopException and
                    // ends the capture at that point.
                    decor.draw(blurringCanvas!!)
                } catch (e: StopException) {
                } finally {
                    // Runs even when StopException is thrown, so the flag, the shared count and
                    // the canvas state are always restored.
                    isRendering = false
                    RENDERING_COUNT -= 1
                    blurringCanvas?.restoreToCount(save)
                }
                blur(bitmapToBlur, blurredBitmap)
                // Invalidates only when the bitmap object was replaced or the card lives under a
                // different root.
                if (redrawBitmap || differentRoot) {
                    invalidate()
                }
            }
        }
        // Returning true lets the pending frame go ahead.
        true
    }

    class StopException : RuntimeException()

    private fun preparePath() {
        val radius = cardCornerRadius
        clipPath.reset()
        clipPath.moveTo(0f, radius)
        clipPath.addArc(RectF(0F, 0F, radius, radius), 180f, 90f)
        clipPath.arcTo(RectF(measuredWidth - radius, 0F, measuredWidth.toFloat(), radius), 270f, 90f, false)
        clipPath.arcTo(RectF(measuredWidth - radius, measuredHeight - radius, measuredWidth.toFloat(),
                measuredHeight.toFloat()), 0f, 90f, false)
        clipPath.arcTo(RectF(0f, measuredHeight - radius, radius,
                measuredHeight.toFloat()), 90f, 90f, false)
    }

    /**
     * Destroys the allocations and recycles both bitmaps; prepare() rebuilds them on its next size
     * mismatch.
     */
    private fun releaseBitmap() {
        blurInput?.destroy()
        blurInput = null
        blurOutput?.destroy()
        blurOutput = null
        bitmapToBlur?.recycle()
        bitmapToBlur = null
        blurredBitmap?.recycle()
        blurredBitmap = null
    }

    private fun releaseScript() {
        renderScript?.destroy()
        renderScript = null
        blurScript?.destroy()
        blurScript = null
    }

    /**
     * Throws while this instance is being captured; while any other instance is capturing, it
     * draws nothing.
     */
    override fun draw(c: Canvas) {
        if (isRendering) {
            // Quit here, don't draw views above me
            throw StopException()
        } else {
            if (RENDERING_COUNT <= 0) {
                super.draw(c)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        decorView = activityDecorView
        decorView?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
        differentRoot = decorView != null && decorView?.rootView !== rootView
        if (differentRoot) {
            // Forces the decor to redraw, so the pre-draw listener fires for a card in a separate
            // window.
            decorView?.postInvalidate()
        }
    }

    override fun onDetachedFromWindow() {
        decorView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        release()
        super.onDetachedFromWindow()
    }

    /**
     * Unwraps at most four ContextWrapper layers looking for an Activity; returns null if none is
     * found.
     */
    val activityDecorView: View?
        get() {
            var ctx: Context? = context
            for (i in 0..3) {
                if (ctx is Activity) {
                    break
                } else if (ctx is ContextWrapper) {
                    ctx = ctx.baseContext
                }
            }
            if (ctx !is Activity) {
                return null
            }
            return ctx.window.decorView
        }

    override fun onDraw(canvas: Canvas) {
        drawBlurredBitmap(canvas, blurredBitmap, cardBackground)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        clipRect.set(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Returns false when the radius is 0, RenderScript is unavailable, or a bitmap or allocation
     * fails; callers then skip the capture.
     */
    fun prepare(): Boolean {
        var radius = blurRadius
        if (radius == 0f) {
            release()
            return false
        }
        val downsampleFactor = downsampleFactor
        if (dirty || renderScript == null) {
            if (renderScript == null) {
                try {
                    renderScript = RenderScript.create(context)
                    blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
                } catch (e: RSRuntimeException) {
                    // No RenderScript support
                    releaseScript()
                    return false
                }
            }
            dirty = false
            // The radius shrinks with the bitmap and is clamped to 25, the intrinsic's maximum; 18
            // divided by 4 gives 4.5.
            radius = clamp(radius / downsampleFactor, 0f, 25f)
            blurScript?.setRadius(radius)
        }
        val width = width
        val height = height
        // With width 401 and factor 4, this gives 100; the minimum of 1 prevents zero-size bitmaps
        // before layout.
        val scaledWidth = max(1, (width / downsampleFactor).toInt())
        val scaledHeight = max(1, (height / downsampleFactor).toInt())
        // Keeps the existing bitmaps when the scaled size is unchanged.
        if (blurringCanvas != null && blurredBitmap?.width == scaledWidth && blurredBitmap?.height == scaledHeight) {
            // Nothing have changed, so return true
            return true
        }
        // Release the old bitmaps and make the new ones
        releaseBitmap()
        try {
            bitmapToBlur = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
            if (bitmapToBlur == null) {
                releaseBitmap()
                return false
            }

            blurringCanvas = Canvas(bitmapToBlur!!)
            blurInput = Allocation.createFromBitmap(
                    renderScript,
                    bitmapToBlur,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
            )
            // The output allocation has the same type as the input, so the blur result matches
            // bitmapToBlur pixel for pixel.
            blurOutput = Allocation.createTyped(renderScript, blurInput?.type)
            blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            releaseBitmap()
            return false
        } catch (e: Throwable) {
            releaseBitmap()
            return false
        }
        if (blurredBitmap == null) {
            releaseBitmap()
            return false
        }
        return true
    }

    fun release() {
        releaseBitmap()
        releaseScript()
    }

    private fun toPixels(dp: Float): Float {
        // At density 2, the 4dp corner default becomes 8px.
        return dp * resources.displayMetrics.density
    }
}
