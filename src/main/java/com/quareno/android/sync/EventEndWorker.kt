/*
 * Runs once when an event ends: it loads the event named in the work input, marks it end-notified,
 * cancels its observers, then acts by participation mode. A stopped event gets no notification. In
 * background mode it does a final count up to the event's effective end, removes the ongoing sync
 * notification, schedules the remaining uploads for an active event and posts a summary. In in_app
 * mode it reconciles sessions and posts the same summary. Any other mode polls candidates and
 * invites the user to select them.
 */
package com.quareno.android.sync

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.gallery.ui.StringResources
import common.getEventId
import app.sync.EventSync
import app.sync.LocalEvent
import app.sync.SyncDatabaseProvider

/**
 * Fires the event-end lifecycle: cancels the live observers, then — depending on
 * the participation mode — either notifies the user to select manually, or shows
 * a summary of the sent and waiting moments.
 */
class EventEndWorker(
    ctx: Context,
    private val p: WorkerParameters,
) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result {
        val ctx = applicationContext
        val db = SyncDatabaseProvider.getDatabase(ctx)
        // A missing event returns success, so WorkManager treats the work as done and does not
        // retry it.
        val event = db.getEventById(p.getEventId()) ?: return Result.success()
        val eventId = event.eventId

        // The flag is written before the STOPPED check, so stopped events are marked end-notified
        // too.
        db.updateEventField(eventId, "endNotified", true)
        EventSync.cancelEventObservers(ctx, eventId)

        // This check comes after the observers are cancelled, so a stopped event still loses its
        // observers but gets no message.
        if (event.state == "STOPPED") return Result.success()

        when (event.mode) {
            "background" -> {
                // Final scan up to the event's end, then drop the ongoing sync notification.
                EventSync.countDueCandidates(ctx, event, event.effectiveEnd())
                val nm = NotificationManagerCompat.from(ctx)
                // This id matches LiveSyncService's foreground notification id, which is also the
                // hash of "sync-<eventId>".
                nm.cancel(("sync-$eventId").hashCode())
                // Only an event that is still active gets its remaining uploads scheduled.
                if (event.state == "ACTIVE") {
                    EventSync.scheduleUpload(ctx, event, runNow = false)
                }
                showSummaryNotification(ctx, event)
            }
            "in_app" -> {
                EventSync.reconcileSessions(ctx)
                showSummaryNotification(ctx, event)
            }
            else -> {
                // Only the size is used. For example, 3 candidates give the "select" notification
                // naming 3 items, while 0 gives the plain "event" message.
                val count = EventSync.pollCandidates(ctx, eventId).size
                if (count > 0) {
                    EventSync.showEventNotification(
                        ctx, eventId,
                        StringResources.format("{0} bitti", event.name),
                        StringResources.format("Etkinlik saatlerinde çektiğiniz {0} fotoğraf/video bulundu. Dokunun, seçin ve gönderin.", count),
                        contentMode = "select",
                    )
                } else {
                    EventSync.showEventNotification(
                        ctx, eventId,
                        StringResources.format("{0} bitti", event.name),
                        StringResources.format("Etkinlik saatlerinde çekilmiş fotoğraf bulunamadı."),
                        contentMode = "event",
                    )
                }
            }
        }
        // Every path ends in success, so this work never asks to be retried.
        return Result.success()
    }

    companion object {
        /** Shows the end-of-event summary of sent and still waiting moments. */
        private fun showSummaryNotification(context: Context, event: LocalEvent) {
            val db = SyncDatabaseProvider.getDatabase(context)
            val eventId = event.eventId
            // Statuses missing from the map count as 0.
            val statusCounts = db.getStatusCounts(eventId)
            val doneCount = statusCounts["DONE"] ?: 0
            val pendingCount = statusCounts["PENDING"] ?: 0
            val uploadingCount = statusCounts["UPLOADING"] ?: 0
            // Items still uploading count as waiting. For example, DONE 5, PENDING 2 and UPLOADING
            // 1 give remaining 3.
            val remaining = pendingCount + uploadingCount
            // Branches are checked in order, so wifiOnly only changes the text when something
            // remains. When all counts are 0, the no-media message is shown.
            val message = when {
                remaining > 0 && event.wifiOnly ->
                    StringResources.format("{0} anı gönderildi. {1} anı Wi\u2011Fi bağlantısı bekliyor; bağlanınca otomatik gönderilecek.", doneCount, remaining)
                remaining > 0 ->
                    StringResources.format("{0} anı gönderildi, {1} anı gönderiliyor.", doneCount, remaining)
                doneCount > 0 -> StringResources.format("Katkınız için teşekkürler! {0} anı ev sahibine ulaştı.", doneCount)
                else -> StringResources.format("Etkinlik saatlerinde gönderilecek medya bulunamadı.")
            }
            EventSync.showEventNotification(
                ctx = context,
                eventId = eventId,
                title = StringResources.format("{0} bitti", event.name),
                content = message,
                contentMode = "event",
            )
        }
    }
}
