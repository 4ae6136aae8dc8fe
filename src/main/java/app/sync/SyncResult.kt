/*
 * An upload outcome is a closed set of objects, so a when over SyncResult in this module can cover
 * every case without an else branch.
 */
package app.sync

/** What MediaUploader.upload made of one queue item; UploadWorker decides on it. */
sealed class SyncResult

object UploadSucceeded : SyncResult()

/** The server answered 401: the item waits until the user signs in again. */
object SessionExpired : SyncResult()
