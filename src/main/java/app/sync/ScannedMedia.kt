package app.sync

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.quareno.android.sync.SyncAlarmReceiver

/**
 * Media found by a scan, before it is queued for an event.
 */
data class ScannedMedia(
    val uri: String,
    val mime: String,
    val takenAt: Long,
    val size: Long,
    val name: String,
    val durationMs: Long?,
    val width: Int?,
    val height: Int?
) {
    companion object {
        /** The event's start alarm; one per event, so setting it again replaces it. */
        fun alarmIntent(ctx: Context, eventId: String): PendingIntent = PendingIntent.getBroadcast(
            ctx, ("alarm-$eventId").hashCode(),
            Intent(ctx, SyncAlarmReceiver::class.java).putExtra("eventId", eventId),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
