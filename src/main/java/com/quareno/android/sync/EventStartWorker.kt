package com.quareno.android.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.gallery.ui.StringResources
import common.getEventId
import app.sync.EventSync
import app.sync.SyncDatabaseProvider
import app.sync.SyncHelper

/**
 * Fires the "event began" lifecycle. The exact copy depends on the participation mode.
 */
class EventStartWorker(
    ctx: Context,
    private val p: WorkerParameters,
) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result {
        val ctx = applicationContext
        val db = SyncDatabaseProvider.getDatabase(ctx)
        // A missing event ends as success, so the work is not retried.
        val event = db.getEventById(p.getEventId()) ?: return Result.success()
        val eventId = event.eventId
        val state = event.state
        val name = event.name

        // This check comes before startNotified is set, so a stopped event is never marked as
        // start-notified.
        if (state == "STOPPED") return Result.success()

        db.updateEventField(eventId, "startNotified", true)

        when (event.mode) {
            "background" -> {
                // A background event that is not ACTIVE skips the scan and upload, but still
                // updates progress and tries to start the service.
                if (state == "ACTIVE") {
                    // Scan what was already captured, start the periodic scan and
                    // schedule the upload.
                    EventSync.countDueCandidatesNow(ctx, event)
                    EventSync.schedulePeriodicScan(ctx, event)
                    // REPLACE: with KEEP, an upload already running that had found the queue empty
                    // ended and left the items just counted PENDING until the next scan.
                    EventSync.scheduleUpload(ctx, event, runNow = true)
                }
                EventSync.updateProgressNotification(ctx, eventId)
                // If the foreground service can't be started, ask the user to open the app once.
                if (!SyncHelper.startSyncIfActive(ctx)) {
                    EventSync.showEventNotification(
                        ctx, eventId,
                        StringResources.format("{0} başladı", name),
                        StringResources.format("Senkron açık. Kesintisiz çalışması için bir kez dokunup Moments'ı açın."),
                        contentMode = "event",
                    )
                }
            }
            "in_app" -> EventSync.showEventNotification(
                ctx, eventId,
                StringResources.format("{0} başladı", name),
                StringResources.format("Fotoğraf ve videolarınızı Moments içinden açacağınız kamerayla çekin; çektikleriniz otomatik gönderilir."),
                contentMode = "event",
            )
            else -> EventSync.showEventNotification(
                ctx, eventId,
                StringResources.format("{0} başladı", name),
                StringResources.format("Keyfinize bakın! Etkinlik bitince bu saatlerde çektiklerinizi seçip tek dokunuşla göndereceksiniz."),
                contentMode = "event",
            )
        }

        return Result.success()
    }
}
