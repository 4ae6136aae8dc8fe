/*
 * Reschedules one stored event on a background thread after a broadcast, and keeps the broadcast
 * open until that work ends.
 */
package app.sync

import android.content.BroadcastReceiver
import android.content.Context

/**
 * The start alarm's work, off the main thread: the event is scheduled again now that its window
 * has begun, which runs the start worker at once and the upload. [live] tells whether the
 * receiver already started the live service; when it did not, the start worker asks the user to
 * open the app. The broadcast's PendingResult is finished in every case.
 */
class SyncRunnable(
    private val context: Context,
    private val eventId: String,
    @Suppress("unused") private val live: Boolean,
    private val pendingResult: BroadcastReceiver.PendingResult,
) : Runnable {
    override fun run() {
        try {
            // An unknown event id ends the run early, and the finally block still finishes the
            // broadcast.
            val ev = SyncDatabaseProvider.getDatabase(context).getEventById(eventId) ?: return
            EventSync.scheduleEvent(context, ev, true)
        } finally {
            // The PendingResult must be finished exactly once. Until then, the system treats the
            // receiver as still running.
            pendingResult.finish()
        }
    }
}
