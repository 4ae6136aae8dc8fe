/*
 * Uploads one event's queued media as a WorkManager coroutine job. doWork reads the event from
 * SyncDatabase and stops early if it is missing, paused or past deleteAt. Otherwise it resets
 * queue statuses and uploads PENDING items in rounds until a fresh query finds none, re-reading
 * the event each round so a pause takes effect. Each upload outcome decides whether to continue,
 * retry or fail. Large or video batches run as a foreground job with a progress notification from
 * buildProgressNotification, and a completion notification may follow once the queue is empty.
 */
package com.quareno.android.sync

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.quareno.android.MainActivity
import com.quareno.android.R
import app.sync.EventSync
import app.sync.LocalEvent
import app.sync.MediaUploader
import app.sync.PermanentError
import app.sync.RetryableError
import app.sync.SessionExpired
import app.sync.SyncDatabase
import app.sync.UploadSucceeded
import app.gallery.ui.StringResources
import util.WorkerParametersCompat

/** Etkinlik basina kalici upload iscisi. */
class UploadWorker(
    ctx: Context,
    p: WorkerParameters
) : CoroutineWorker(ctx, p) {

    /**
     * Held as a property because the constructor parameter p is not one; WorkerParametersCompat
     * reads the event id from it.
     */
    private val workerParams: WorkerParameters = p

    @Suppress("CyclomaticComplexMethod")
    override suspend fun doWork(): Result {
        val ctx = applicationContext
        val syncDb = SyncDatabase.getInstance(ctx)
        val eventId = WorkerParametersCompat.getEventId(workerParams)
        // A missing event ends with success, so WorkManager does not reschedule work for data that
        // no longer exists.
        val event = syncDb.getEventById(eventId) ?: return Result.success()
        if (event.state == "PAUSED") return Result.success()
        if (System.currentTimeMillis() > event.deleteAt) {
            syncDb.updateQueueStatus(
                eventId, "PENDING", "FAILED"
            )
            return Result.success()
        }
        syncDb.updateQueueStatus(
            eventId, "UPLOADING", "PENDING"
        )

        val uploader = MediaUploader(ctx)
        var uploaded = 0
        var toUpload = syncDb.queryQueueItems(eventId, "PENDING")
        val total = toUpload.size
        // total is fixed at the first round's size, while later rounds still add to uploaded, so
        // the progress text can read 5 / 4.
        if (total == 0) return Result.success()
        // Once set, this skips the promotion check in later rounds; after that, the notification
        // is refreshed after each item instead.
        var foregrounded = false
        // Gonderim sirasinda kuyruga eklenen bekleyen anilari da al; kuyruk bosalinca biter.
        while (true) {
            val current = syncDb.getEventById(eventId) ?: return Result.success()
            // Etkinlik duraklatildiysa gonderimi birak.
            if (current.state == "PAUSED") return Result.success()
            // Checked before each round and each item, so a stop request ends the job between
            // uploads rather than mid-file.
            if (isStopped) return Result.retry()
            // 3'ten fazla dosya veya video varsa is on plana alinir.
            if (!foregrounded && (total > 3 || toUpload.any { it.mime.startsWith("video/") })) {
                // Any exception from setForeground is swallowed and foregrounded still becomes
                // true, so the upload carries on as background work.
                runCatching { setForeground(buildProgressNotification(event, uploaded, total)) }
                foregrounded = true
            }
            for (item in toUpload) {
                if (isStopped) return Result.retry()
                // A PermanentError leaves uploaded unchanged and moves on to the next item.
                when (uploader.upload(item)) {
                    is UploadSucceeded -> uploaded++
                    is PermanentError -> {}
                    is RetryableError -> {
                        // Bildirimi guncelle ve butun isi yeniden dene.
                        EventSync.updateProgressNotification(ctx, eventId)
                        // Retry reruns doWork from the start, which queries the queue again
                        // instead of resuming this loop.
                        return Result.retry()
                    }
                    SessionExpired -> {
                        EventSync.showEventAlert(
                            ctx,
                            eventId,
                            StringResources.format("Moments oturumu kapandı"),
                            StringResources.format("Bekleyen anılarınızın gönderilmesi için uygulamayı açıp yeniden giriş yapın.")
                        )
                        // Failure is not retried, so pending items wait until some later run.
                        return Result.failure()
                    }
                }
                if (foregrounded) {
                    runCatching { setForeground(buildProgressNotification(event, uploaded, total)) }
                }
                EventSync.updateProgressNotification(ctx, eventId)
            }
            val next = syncDb.queryQueueItems(eventId, "PENDING")
            if (next.isEmpty()) break
            toUpload = next
        }
        EventSync.updateProgressNotification(ctx, eventId)
        // Bitis bildirimi: etkinlik bittiyse, bildirim isteniyorsa ve en az bir ani gonderildiyse.
        val doneEvent = syncDb.getEventById(eventId) ?: return Result.success()
        val now = System.currentTimeMillis()
        if (now > doneEvent.endAt && doneEvent.endNotified && uploaded > 0) {
            // FAILED is counted over the event's whole queue, not this run. For example, 3
            // uploaded now and 2 FAILED overall gives "3 anı gönderildi, 2 anı gönderilemedi."
            val failedCount = syncDb.queryStatusCounts(eventId)["FAILED"] ?: 0
            val title = StringResources.format("{0}: gönderim tamamlandı", doneEvent.name)
            val message = if (failedCount > 0) {
                StringResources.format(
                    "{0} anı gönderildi, {1} anı gönderilemedi.",
                    uploaded,
                    failedCount
                )
            } else {
                StringResources.format("Tüm anılarınız ev sahibine ulaştı. Teşekkürler!")
            }
            EventSync.showEventNotification(ctx, eventId, title, message, "event")
        }
        return Result.success()
    }

    private fun buildProgressNotification(
        event: LocalEvent,
        uploaded: Int,
        total: Int
    ): ForegroundInfo {
        val ctx = applicationContext
        val eventId = event.eventId
        val eventName = event.name
        val openIntent = Intent(ctx, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("open", "event")
            putExtra("eventId", eventId)
        }
        val openPending = PendingIntent.getActivity(
            ctx,
            (eventId + "event").hashCode(),
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(ctx, "upload")
            .setSmallIcon(R.drawable.ic_stat_moments)
            .setColor(0xFF2E3A32.toInt())
            .setContentTitle(StringResources.format("{0}: anılar yükleniyor", eventName))
            .setContentText("$uploaded / $total")
            .setProgress(total, uploaded, false)
            .setOngoing(true)
            .setSilent(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(openPending)
            .build()
        // The id is derived from the event id, so repeated calls for one event replace a single
        // notification instead of stacking new ones.
        val messageId = ("upload-$eventId").hashCode()
        return ForegroundInfo(messageId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }
}
