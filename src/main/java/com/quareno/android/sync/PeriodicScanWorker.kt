/*
 * Periodic scan for one active event: each run counts due candidates, schedules an upload when any
 * are found and refreshes the progress notification.
 */
package com.quareno.android.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import common.getEventId
import app.sync.EventSync
import app.sync.SyncDatabaseProvider

class PeriodicScanWorker(
    ctx: Context,
    private val p: WorkerParameters,
) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result {
        val ctx = applicationContext
        val db = SyncDatabaseProvider.getDatabase(ctx)
        val event = db.getEventById(p.getEventId()) ?: return Result.success()
        val eventId = event.eventId

        val now = System.currentTimeMillis()
        // Past the effective end, or once the event is no longer ACTIVE, the run cancels both the
        // observer chain and this periodic work, so scanning stops repeating.
        if (now > event.effectiveEnd() || event.state != "ACTIVE") {
            WorkManager.getInstance(ctx).cancelUniqueWork("observe-$eventId")
            WorkManager.getInstance(ctx).cancelUniqueWork("periodic-$eventId")
            return Result.success()
        }

        val count = EventSync.countDueCandidatesNow(ctx, event)
        if (count > 0) {
            EventSync.scheduleUpload(ctx, event, runNow = false)
        }
        EventSync.updateProgressNotification(ctx, eventId)
        return Result.success()
    }
}
