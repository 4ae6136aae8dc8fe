/*
 * Splits an event's candidate queue items by the current selection. It marks the chosen ones
 * PENDING and the rest SKIPPED, schedules an upload if any were chosen, and leaves the screen.
 */
package app.gallery.share

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.sync.EventSync
import app.sync.SyncDatabase

/**
 * Select-and-send's button ("{n} medyayı gönder" / "Hiçbirini gönderme"): the selected candidates
 * are queued and uploaded, the others skipped, then the screen closes. [kind] is unused.
 */
class ShareAction(
    val context: Context,
    val eventId: String,
    val nav: NavController,
    val selection: MutableState<Set<Any?>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val db = SyncDatabase.getDatabase(context)
        // Only items still in CANDIDATE status are considered, so selected ids that are no longer
        // candidates have no effect.
        val (send, skip) = db.queryQueueItems(eventId, "CANDIDATE").partition { it.id in selection.value }
        db.updateQueueStatusForIds(send.map { it.id }, "PENDING")
        db.updateQueueStatusForIds(skip.map { it.id }, "SKIPPED")
        // Nothing selected means no upload is scheduled. If the event is missing from the
        // database, the items stay PENDING and no upload is scheduled.
        if (send.isNotEmpty()) db.getEventById(eventId)?.let { EventSync.scheduleUpload(context, it, true) }
        nav.popBackStack()
    }
}
