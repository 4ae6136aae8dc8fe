/*
 * Runs one observation pass for an active background-mode event. It counts due candidates,
 * schedules an upload when any are found and refreshes the progress notification. It re-enqueues
 * itself only while the current time is inside the event window, so the chain ends once the window
 * has passed.
 */
package com.quareno.android.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import common.getEventId
import app.sync.EventSync
import app.sync.SyncDatabaseProvider

/** Scans an active background event and re-arms the observer work while inside the event window. */
class ObserverWorker(
    ctx: Context,
    private val p: WorkerParameters,
) : CoroutineWorker(ctx, p) {

    override suspend fun doWork(): Result {
        val ctx = applicationContext
        val event = SyncDatabaseProvider.getDatabase(ctx).getEventById(p.getEventId()) ?: return Result.success()
        val eventId = event.eventId

        // Any other state or mode exits without re-arming, which ends the chain.
        if (event.state != "ACTIVE" || event.mode != "background") return Result.success()

        if (EventSync.countDueCandidatesNow(ctx, event) > 0) {
            EventSync.scheduleUpload(ctx, event, runNow = false)
        }
        EventSync.updateProgressNotification(ctx, eventId)
        // Only re-arm while actually inside the window.
        if (event.isInWindow(System.currentTimeMillis())) {
            EventSync.scheduleObserver(ctx, eventId, catchupNow = true)
        }
        return Result.success()
    }
}
