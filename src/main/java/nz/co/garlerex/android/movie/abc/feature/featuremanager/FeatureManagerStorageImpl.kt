/*
 * Stores the feature response as JSON text in one file under the app's files directory and reads
 * it back. Both operations do their file work at subscription, on the subscribing thread. save
 * replaces the whole file. Retrieval reports absent only when the file doesn't exist.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleCreate
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import nz.co.garlerex.android.movie.mobileApi.json.Json
import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Completable
import com.google.common.base.Optional
import com.google.inject.Inject
import io.reactivex.Single

class FeatureManagerStorageImpl @Inject constructor(private val context: Context) : FeatureManagerStorage {
    /**
     * System.lineSeparator needs API 19, which is the KITKAT level.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun retrieveFeatureResponse(): Single<Optional<FeatureResponseEntity>> {
        // Only FileNotFoundException becomes absent. SingleCreate passes any other thrown
        // exception, such as a parse failure, to the subscriber as an error.
        return SingleCreate {
            try {
                // Kept in the app's own files directory.
                val bufferedReader = BufferedReader(FileReader(File(context.filesDir, "features_cache.txt")))
                val stringBuilder = StringBuilder()
                var line = bufferedReader.readLine()
                while (line != null) {
                    // readLine strips line breaks, so each line gets a separator appended to keep
                    // the text's breaks.
                    stringBuilder.append(line).append(System.lineSeparator())
                    line = bufferedReader.readLine()
                }
                val parts = stringBuilder.toString()
                val featureResponse = Json.parse(parts, FeatureResponseEntity::class.java)
                bufferedReader.close()
                it.onSuccess(Optional.of(featureResponse))
            } catch (e: FileNotFoundException) {
                it.onSuccess(Optional.absent())
            }
        }
    }

    override fun save(response: FeatureResponseEntity): Completable {
        return CompletableCreate(CompletableOnSubscribe {
            val s = Json.serialize(response)
            // FileWriter without append truncates the file, so each save replaces the previous
            // response.
            val bufferedWriter = BufferedWriter(FileWriter(File(context.filesDir, "features_cache.txt")))
            bufferedWriter.write(s)
            bufferedWriter.close()
            it.onComplete()
        })
    }
}
