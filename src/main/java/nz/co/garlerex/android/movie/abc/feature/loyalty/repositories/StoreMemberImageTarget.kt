/*
 * Acts as a Picasso target that saves a downloaded member photo to a given file and then publishes
 * that file through the repository's memberPhoto stream. Preparing and failed loads do nothing, so
 * memberPhoto only changes after a successful write.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.repositories

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File
import java.io.FileOutputStream

import nz.co.garlerex.android.movie.abc.utils.Optional

import timber.log.Timber

class StoreMemberImageTarget(private val existingImageFile: File, private val repository: LoyaltyRepositoryImpl) : Target {
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    override fun onBitmapFailed(errorDrawable: Drawable?) {}

    /**
     * A null bitmap is ignored. Any exception while writing is logged, and memberPhoto then keeps
     * its previous value.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        bitmap?.let {
            try {
                // createNewFile returns false if the file already exists; FileOutputStream then
                // truncates it, so an old photo is overwritten.
                existingImageFile.createNewFile()
                val fos = FileOutputStream(existingImageFile)
                it.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
                fos.close()

                // Emitted only after the stream is closed, so subscribers read a fully written
                // file.
                repository.memberPhoto.onNext(Optional.Some(existingImageFile))
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        }
    }
}
