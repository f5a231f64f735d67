/*
 * Renders a data-bound layout off-screen into a bitmap, or into a cached image file returned as a
 * content Uri. Each async entry point wraps a Single whose subscription inflates the layout with
 * the current activity, binds the ShareImageViewModel and waits for its visibilityChangedEvent.
 * Only when that event fires is the root view measured, laid out and drawn, and the result passed
 * to the emitter. The file path reuses the bitmap rendering, then writes the image out and turns a
 * failed save into an error.
 */
package nz.co.garlerex.android.movie.abc.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import nz.co.garlerex.android.movie.abc.appservice.IContextProvider
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.ShareImageViewModel

import io.reactivex.Single
import io.reactivex.SingleEmitter

private fun notifyBitmapReady(binding: ViewDataBinding, observer: SingleEmitter<Bitmap>) = observer.onSuccess(binding.root.getBitmap())

private fun inflateLayoutForBitmap(layoutId: Int, viewModel: ShareImageViewModel, observer: SingleEmitter<Bitmap>) {
    // Throwing here, inside the Single.create callback, reaches the subscriber as the Single's
    // error rather than crashing the caller.
    val context = Injection.getInjector().getInstance(IContextProvider::class.java).currentActivity ?: throw IllegalStateException("Activity should not be null")
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
    // 72 is the generated data binding id of the view model variable
    binding.setVariable(72, viewModel)
    // Nothing is rendered until the view model signals a visibility change; subscribing before
    // executePendingBindings puts the listener in place before the bound values reach the views.
    viewModel.visibilityChangedEvent.subscribe { notifyBitmapReady(binding, observer) }
    binding.executePendingBindings()
}

private fun notifyFileReady(binding: ViewDataBinding, observer: SingleEmitter<Uri>) {
    val file = binding.root.saveToTempImageFile()
    // A null Uri means writing the file failed with an IOException, so it becomes an error instead
    // of a success.
    if (file == null) {
        observer.onError(Throwable(" convert layout to image save failed "))
    } else {
        observer.onSuccess(file)
    }
}

private fun inflateLayoutForFile(layoutId: Int, viewModel: ShareImageViewModel, observer: SingleEmitter<Uri>) {
    val context = Injection.getInjector().getInstance(IContextProvider::class.java).currentActivity ?: throw IllegalStateException("Activity should not be null")
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)

    // 72 is the generated data binding id of the view model variable
    binding.setVariable(72, viewModel)
    viewModel.visibilityChangedEvent.subscribe { notifyFileReady(binding, observer) }
    binding.executePendingBindings()
}

fun View.getBitmap(): Bitmap {
    // UNSPECIFIED in both directions lets the view take its natural size, independent of any
    // parent.
    val specUnspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    this.measure(specUnspecified, specUnspecified)
    this.layout(0, 0, this.measuredWidth, this.measuredHeight)

    // Width and height come from the layout call above; a view that measures zero in either
    // direction makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Without a background drawable the canvas is filled white, so the image is not transparent.
    this.getBackground()?.draw(canvas)?: canvas.drawColor(Color.WHITE)

    this.draw(canvas)

    return bitmap
}

fun saveLayoutImageToBitmapAsync(viewModel: ShareImageViewModel, layoutId: Int): Single<Bitmap> {
    return Single.create { observer -> inflateLayoutForBitmap(layoutId, viewModel, observer)}
}

fun saveLayoutImageToFileAsync(viewModel: ShareImageViewModel, layoutId: Int): Single<Uri> {
    return Single.create { observer -> inflateLayoutForFile(layoutId, viewModel, observer) }
}

fun View.saveToTempImageFile(): Uri? {
    val bitmap = this.getBitmap()
    try {
        val uri = Uri.parse("temp")
        val filename = uri.lastPathSegment
        val file: File
        // The external cache is used when it exists, otherwise the internal cache.
        if (this.context.externalCacheDir != null) {
            file = File.createTempFile(filename, ".jpg", this.context.externalCacheDir)
        } else {
            file = File.createTempFile(filename, ".jpg", this.context.cacheDir)
        }
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        // The bitmap is recycled once written, so it must not be used after this point.
        bitmap.recycle()
        fos.flush()
        fos.close()
        return FileProvider.getUriForFile(this.context, "nz.co.garlerex.android.movie.westwindmobile", file)

    } catch (e: IOException) {
        e.printStackTrace()
    }

    return null
}
