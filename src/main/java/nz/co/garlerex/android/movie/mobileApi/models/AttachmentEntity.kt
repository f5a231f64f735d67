/*
 * Holds an attachment's type, raw bytes, file extension and name, all of them nullable.
 */
package nz.co.garlerex.android.movie.mobileApi.models

data class AttachmentEntity(
    val attachmentType: String? = "",
    val attachmentData: ByteArray? = null,
    val fileExtension: String? = null,
    val fileName: String? = null
)
