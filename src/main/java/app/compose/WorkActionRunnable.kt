package app.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import app.gallery.ui.refreshCounts
import app.sync.EventSync
import app.sync.LocalEvent
import app.sync.SyncDatabase
import r0.w0_2

class WorkActionRunnable : Function0<Unit> {
    val kind: Int
    val context: Context
    val id: String
    val workStore: SyncDatabase
    val progressState: MutableState<LocalEvent?>
    val selectionState: MutableState<Map<String, Int>>
    val onComplete: w0_2

    constructor(context: Context, id: String, workStore: SyncDatabase, progressState: MutableState<LocalEvent?>, selectionState: MutableState<Map<String, Int>>, onComplete: w0_2, kind: Int) {
        this.kind = kind
        this.context = context
        this.id = id
        this.workStore = workStore
        this.progressState = progressState
        this.selectionState = selectionState
        this.onComplete = onComplete
    }

    override fun invoke() {
        // 0 stops and 1 pauses the event; any other kind retries. Every branch ends with
        // refreshCounts so the shown queue matches the new state.
        when (kind) {
            0 -> {
                EventSync.stopEvent(context, id, true)
                refreshCounts(workStore, id, progressState, selectionState, onComplete)
            }
            1 -> {
                EventSync.pauseEvent(context, id)
                refreshCounts(workStore, id, progressState, selectionState, onComplete)
            }
            else -> {
                // Requeue failed items, then restart the upload for the event
                SyncDatabase.getInstance(context).updateQueueStatus(id, "FAILED", "PENDING")

                // Status is reset first so the scheduled upload finds the items as PENDING. If the
                // event is gone, the items stay requeued and only the queue is refreshed.
                val event = SyncDatabase.getInstance(context).getEventById(id)
                if (event != null) {
                    EventSync.scheduleUpload(context, event, true)
                }
                refreshCounts(workStore, id, progressState, selectionState, onComplete)
            }
        }
    }
}

/** The failed-uploads card's "Tekrar dene" (kind 2). */
typealias SendErrorAction = WorkActionRunnable
