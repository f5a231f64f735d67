package nz.co.garlerex.android.movie.abc.ui.fragments.dialog

import android.app.DialogFragment
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import nz.co.garlerex.android.movie.abc.databinding.DialogBarcodeLandscapeBinding
import nz.co.garlerex.android.movie.abc.databinding.DialogBarcodePortraitBinding
import unnamed.BarcodeBitmapFactory
import com.google.zxing.BarcodeFormat

/**
 * Fragment which presents a dialog with a view which will
 * display barcode information. Pressing this view will
 * dismiss the Dialog
 */
class BarcodeDialogFragment : DialogFragment() {

    private lateinit var root: View
    private lateinit var barcode: String
    private lateinit var tvBarcode: TextView
    private lateinit var barcodeFormat: BarcodeFormat

    /**
     * Applies a fade animation to a given view, fading
     * from white to the given bitmap
     *
     * @param view ImageView to transition the image on
     */
    private fun applyFadeAnimation(view: ImageView, bitmap: Bitmap) {
        val drawables = arrayOf<Drawable>(
                ColorDrawable(resources.getColor(android.R.color.white)),
                BitmapDrawable(resources, bitmap)
        )
        val transitionDrawable = TransitionDrawable(drawables)
        // Cross-fading keeps the white layer from showing through the barcode once the transition
        // ends.
        transitionDrawable.isCrossFadeEnabled = true
        transitionDrawable.startTransition(resources.getInteger(android.R.integer.config_shortAnimTime))
        view.setImageDrawable(transitionDrawable)
    }

    /**
     * Display the barcode on the provided image view
     *
     * @param imgBarcode ImageView to place the barcode on, rotated by 90 degrees
     */
    private fun showBarcode(imgBarcode: ImageView) {
        // Posting defers encoding until after layout, so the view's width and height are measured
        // rather than zero.
        imgBarcode.post {
            // Height and width are passed swapped because the bitmap is rotated 90 degrees
            // afterwards; a 300x800 view gets an 800x300 bitmap that becomes 300x800 once rotated.
            val bitmap: Bitmap? = BarcodeBitmapFactory.createBitmap(resources, barcode, barcodeFormat, imgBarcode.height, imgBarcode.width, 0)
            val matrix = Matrix()
            matrix.postRotate(90f)

            // A null bitmap leaves the image view empty rather than failing.
            bitmap?.let {
                // Filtering is enabled so the rotated pixels are smoothed.
                val rotated = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
                applyFadeAnimation(imgBarcode, rotated)
            }
        }
    }

    /**
     * Display the QR code on the provided image view
     *
     * @param imgBarcode ImageView to place the QR code on
     */
    private fun showQrCode(imgBarcode: ImageView) {
        imgBarcode.post {
            // Width is used for both dimensions so the QR code stays square and fits the
            // full-width, wrap-height dialog set in onStart.
            val bitmap: Bitmap? = BarcodeBitmapFactory.createBitmap(resources, barcode, barcodeFormat, imgBarcode.width, imgBarcode.width, 2)

            bitmap?.let {
                applyFadeAnimation(imgBarcode, it)
            }
        }
    }

    /**
     * Creation / Inflation of the view and calls for
     * generation of the barcodes and qr codes
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // QR codes use the portrait layout; every other format uses the landscape layout with a
        // rotated image.
        when (barcodeFormat) {
            BarcodeFormat.QR_CODE -> {
                val qrLayout: DialogBarcodePortraitBinding = DialogBarcodePortraitBinding.inflate(
                        inflater, container, false
                )

                tvBarcode = qrLayout.tvBarcode
                root = qrLayout.root
                showQrCode(qrLayout.imgBarcode)
            }
            else -> {
                val barcodeLayout: DialogBarcodeLandscapeBinding = DialogBarcodeLandscapeBinding.inflate(
                        inflater, container, false
                )

                tvBarcode = barcodeLayout.tvBarcode
                root = barcodeLayout.root

                showBarcode(barcodeLayout.imgBarcode)
            }
        }
        tvBarcode.text = barcode

        root.setOnClickListener {
            dismiss() /* User clicks here - dismiss! */
        }
        return root
    }

    /**
     * Resize the dimensions of the Dialog when started
     */
    override fun onStart() {
        super.onStart()
        // The window size must match the layout chosen in onCreateView, and is set here because
        // the window exists only once the dialog is started.
        when (barcodeFormat) {
            BarcodeFormat.QR_CODE ->
                dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,      /* Fill the width */
                        ViewGroup.LayoutParams.WRAP_CONTENT   /* 'Wrap' the height */
                )
            else ->
                dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,      /* Fill the width */
                        ViewGroup.LayoutParams.MATCH_PARENT       /* Fill the height */
                )
        }
    }

    /**
     * Grab the launch (essential params) for the dialog
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a barcode the fields stay uninitialised; dismiss() is requested, but any
        // lifecycle step that reads barcode or barcodeFormat before dismissal completes would
        // throw.
        arguments.getString(KEY_BARCODE)?.let {
            barcode = it
            // The format travels as its ordinal, so reordering or inserting BarcodeFormat
            // constants changes which format an existing argument bundle maps to.
            barcodeFormat = BarcodeFormat.values()[arguments.getInt(KEY_BARCODE_FORMAT)]
        } ?: dismiss()
    }

    companion object {
        val TAG: String = "BarcodeDialogFragment"

        private const val KEY_BARCODE = "KEY_BARCODE"
        private const val KEY_BARCODE_FORMAT = "KEY_BARCODE_FORMAT"

        /**
         * Builds the fragment through arguments so the barcode and format survive recreation by
         * the system.
         */
        fun newInstance(barcode: String, barcodeFormat: BarcodeFormat): BarcodeDialogFragment {
            val f = BarcodeDialogFragment()

            /* Build the arguments that we received from the caller */
            val args = Bundle()
            args.putString(KEY_BARCODE, barcode)
            args.putInt(KEY_BARCODE_FORMAT, barcodeFormat.ordinal)

            f.arguments = args
            return f
        }
    }
}
