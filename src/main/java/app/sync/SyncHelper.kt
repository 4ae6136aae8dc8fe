package app.sync

import android.content.Context
import android.content.Intent
import com.quareno.android.sync.LiveSyncService

object SyncHelper {

    /**
     * Events in "background" mode that are not STOPPED and whose
     * tolerance-extended window contains the current time.
     */
    fun getActiveEvents(context: Context): List<LocalEvent> {
        // Read the clock once so every event is tested against the same instant.
        val t = System.currentTimeMillis()
        return SyncDatabaseProvider.getDatabase(context).queryEvents(null, null).filter {
            it.mode == "background" && it.state != "STOPPED" &&
            t in it.windowStart()..it.windowEnd()
        }
    }

    /**
     * Starts LiveSyncService if there is an active background-sync
     * event right now. Returns whether the service was started;
     * a failing startForegroundService is swallowed and reported
     * as false.
     */
    fun startSyncIfActive(context: Context): Boolean {
        // With no qualifying event the service is never touched and false is returned.
        if (getActiveEvents(context).isEmpty()) return false

        return try {
            context.startForegroundService(Intent(context, LiveSyncService::class.java))
            true
        } catch (e: Exception) {
            false
        }
    }
}
