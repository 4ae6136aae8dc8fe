/*
 * Uploads one queued media item to the backend and records the outcome on its queue row. The
 * item's content is hashed once and a small JPEG thumbnail is made, and both feed an init call.
 * The file, and the thumbnail when there is one, are then streamed to the URLs the backend
 * returns, followed by a completion call, unless the backend reports a duplicate. Each exit sets
 * the row to DONE, FAILED for permanent errors or PENDING for retryable ones, and returns a
 * matching SyncResult; cancellation is rethrown instead.
 */
package app.sync

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import app.api.ApiException
import app.api.MomentsApi
import app.gallery.ui.StringResources
import com.quareno.android.data.MediaInitBody
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.security.MessageDigest
import java.time.Instant
import kotlinx.coroutines.CancellationException

class MediaUploader(val context: Context) {
    /**
     * Backend client for the init, byte-upload and completion calls, shared per context.
     */
    private val repository = MomentsApi.getInstance(context)
    /**
     * Queue store that receives each status change made by upload.
     */
    private val uploadQueue = SyncDatabase.getInstance(context)
    
    /**
     * Upload a single queued item to the backend.
     * Returns SyncResult indicating success or failure type.
     */
    suspend fun upload(item: QueueItem): SyncResult {
        val uri = Uri.parse(item.uri)
        // The row is marked UPLOADING before any I/O, and each handled exit below moves it on
        // again.
        uploadQueue.updateQueueItem(item.id, status = "UPLOADING")
        return try {
            // Reads the whole content once; the byte count is used both in the init body and as
            // the declared upload size.
            val hashResult = computeFileHash(uri)
            // Null when no thumbnail could be made, which sends hasThumb false and skips the
            // thumbnail upload.
            val thumbnail = createThumbnail(uri)
            val body = MediaInitBody(
                sha256 = hashResult.first,
                size = hashResult.second,
                mimeType = normalizeMimeType(item.mime),
                takenAt = formatIsoTimestamp(item.takenAt)!!,
                fileName = item.name,
                hasThumb = thumbnail != null,
                width = item.width,
                height = item.height,
                durationMs = item.durationMs
            )
            val response = repository.initMedia(item.eventId, body)

            // Only upload if not duplicate; a duplicate is not completed again
            if (!response.duplicate) {
                // The opener reopens the Uri, so the upload streams from the start rather than
                // reusing the hash pass's stream; a null stream becomes FileNotFoundException and
                // is handled as a missing file.
                repository.uploadToUrl(
                    uploadUrl = response.uploadUrl!!,
                    contentType = response.contentType!!,
                    sizeBytes = hashResult.second,
                    opener = {
                        context.contentResolver.openInputStream(uri)
                            ?: throw FileNotFoundException(item.uri)
                    }
                )
                val thumbUploadUrl = response.thumbUploadUrl
                if (thumbnail != null && thumbUploadUrl != null) {
                    // A failed thumbnail upload does not fail the item
                    runCatching {
                        repository.uploadToUrl(
                            uploadUrl = thumbUploadUrl,
                            contentType = "image/jpeg",
                            sizeBytes = thumbnail.size.toLong(),
                            opener = { thumbnail.inputStream() }
                        )
                    }
                }
                // Completion follows only the main upload; the thumbnail's result has no effect on
                // it.
                repository.completeMedia(response.mediaId)
            }
            // The duplicate path also reaches here, so a duplicate is marked DONE without any
            // bytes being sent.
            uploadQueue.updateQueueItem(item.id, status = "DONE")
            UploadSucceeded
        } catch (e: FileNotFoundException) {
            // The message stored on the row differs from the one returned to the caller.
            val s = StringResources.localize("Dosya telefondan silinmiş")
            uploadQueue.updateQueueItem(item.id, status = "FAILED", errorMessage = s)
            PermanentError(StringResources.localize("Dosya bulunamadı"))
            }
        catch (e: SecurityException) {
            val s = StringResources.localize("Galeri izni yok")
            // A missing permission is retried: the row goes back to PENDING and an attempt is
            // counted.
            uploadQueue.updateQueueItem(item.id, status = "PENDING", errorMessage = s,
                incrementAttempts = true)
            RetryableError(StringResources.localize("Galeri izni gerekli"))
        }
        catch (e: ApiException) {
            when {
                e.code == 401 -> {
                    uploadQueue.updateQueueItem(item.id, status = "PENDING", errorMessage = e.message,
                        incrementAttempts = true)
                    SessionExpired
                }
                // For example, 413 marks the row FAILED for good, while 500 or 429 falls to the
                // retryable branch below.
                e.code in listOf(400, 403, 404, 410, 413, 422) -> {
                    uploadQueue.updateQueueItem(item.id, status = "FAILED", errorMessage = e.message)
                    PermanentError(e.message ?: "")
                }
                else -> {
                    uploadQueue.updateQueueItem(item.id, status = "PENDING", errorMessage = e.message,
                        incrementAttempts = true)
                    RetryableError(e.message ?: "")
                }
            }
        } catch (e: CancellationException) {
            // A cancelled upload (the sync paused or stopped) goes back without counting an attempt.
            uploadQueue.updateQueueItem(item.id, status = "PENDING")
            // Rethrown so cancellation propagates. This catch must stay above catch Exception,
            // because CancellationException is an Exception and would otherwise become a
            // RetryableError.
            throw e
        } catch (e: Exception) {
            // Catch-all for any other failure, counted as a retryable attempt.
            uploadQueue.updateQueueItem(item.id, status = "PENDING", errorMessage = e.message,
                incrementAttempts = true)
            RetryableError(e.message ?: StringResources.localize("Ağ hatası"))
        }
    }

    private fun computeFileHash(uri: Uri): Pair<String, Long> {
        val digest = MessageDigest.getInstance("SHA-256")
        val buffer = ByteArray(256 * 1024)
        var sizeBytes = 0L
        context.contentResolver.openInputStream(uri).use { input ->
            if (input == null) {
                throw FileNotFoundException(uri.toString())
            }
            while (true) {
                val read = input.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                if (read <= 0) break
                digest.update(buffer, 0, read)
                sizeBytes += read.toLong()
            }
        }
        // Each digest byte becomes two lowercase hex digits, so the 32-byte digest gives 64
        // characters; byte 0x0A gives "0a" and byte -1 gives "ff".
        val hash = digest.digest().joinToString("") { "%02x".format(it) }
        return Pair(hash, sizeBytes)
    }

    private fun createThumbnail(uri: Uri): ByteArray? {
        return try {
            // Requests a thumbnail bounded by 480 by 480.
            val bitmap = context.contentResolver.loadThumbnail(uri, Size(480, 480), null)
            ByteArrayOutputStream().use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 82, output)
                // The bitmap is recycled once it has been compressed into the output.
                bitmap.recycle()
                output.toByteArray()
            }
        } catch (e: Exception) {
            // Any failure gives null, so a thumbnail problem never fails the upload.
            null
        }
    }

    /**
     * normalizeMimeType maps null or blank input such as " " to application/octet-stream.
     * formatIsoTimestamp turns 1500 into 1970-01-01T00:00:01.500Z and returns null for null.
     */
    companion object {
        /** MIME type sent to the backend for a queued item. */
        fun normalizeMimeType(mime: String?): String =
            mime?.takeIf { it.isNotBlank() }?.let { app.sync.normalizeMimeType(it) } ?: "application/octet-stream"

        /** ISO-8601 form of a capture time given in epoch milliseconds. */
        fun formatIsoTimestamp(takenAt: Long?): String? =
            takenAt?.let { Instant.ofEpochMilli(it).toString() }
    }
}
