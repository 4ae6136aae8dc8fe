/*
 * The toggle writes the wifiOnly flag to the local database and reschedules the upload and
 * notification from the re-read event. It then sends the change to the server in the background
 * and refreshes the counts without waiting for that request.
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.MomentsApi
import app.gallery.ui.refreshCounts
import app.sync.EventSync
import app.sync.LocalEvent
import app.sync.SyncDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WifiOnlyToggle(private val ctx: Context, private val eventId: String, private val scope: CoroutineScope,
 private val studio: MomentsApi, private val repo: LocalEvent, private val manager: SyncDatabase, private val loadingState:
 MutableState<LocalEvent?>, private val success: MutableState<Map<String, Int>>, private val done: r0.w0_2) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) {

            val context: Context = ctx
            val id: String = eventId
            val evDao = SyncDatabase.getDatabase(context)
            evDao.updateEventField(id, "wifiOnly", value)
            // The event is re-read after the update, so the scheduled upload sees the new flag.
            val revent = SyncDatabase.getDatabase(context)
                .getEventById(id)
            if (revent != null) {
                // A paused event is not rescheduled; only its notification is refreshed.
                if (revent.state != "PAUSED") {
                    EventSync.scheduleUpload(context, revent, runNow = true)
                }
                EventSync.updateProgressNotification(context, id)
            }
            scope.launch {
                try {
                    studio.updateEvent(eventId, null, null, value)
                    // repo is updated only after the server accepts the change; a failed request
                    // is ignored, and the local database keeps the new value.
                    repo.wifiOnly = value
                } catch (_: Exception) {
                }
            }
            refreshCounts(manager, eventId, loadingState, success, done)
        }
    }
