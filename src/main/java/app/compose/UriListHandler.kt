/*
 * Takes the Uris handed to the callback and queues them for upload for one event. UriListHandler
 * ignores an empty list and otherwise launches uploadUris in its scope. uploadUris adds the items
 * to the SyncDatabase queue and then calls refreshCounts with the event-row state, the counts
 * state and onComplete.
 */
package app.compose

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.gallery.ui.refreshCounts
import app.sync.LocalEvent
import app.sync.SyncDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r0.w0_2

class UriListHandler : Function1<List<Uri>, Unit> {
    val scope: CoroutineScope
    val context: Context
    val albumId: String
    val workStore: SyncDatabase
    val progressState: MutableState<LocalEvent?>
    val selectionState: MutableState<Map<String, Int>>
    val onComplete: w0_2

    constructor(scope: CoroutineScope, context: Context, albumId: String, workStore: SyncDatabase, progressState: MutableState<LocalEvent?>, selectionState: MutableState<Map<String, Int>>, onComplete: w0_2) {
        this.scope = scope
        this.context = context
        this.albumId = albumId
        this.workStore = workStore
        this.progressState = progressState
        this.selectionState = selectionState
        this.onComplete = onComplete
    }

    override fun invoke(uris: List<Uri>) {
        // An empty list starts no coroutine, so nothing is queued and the counts are not
        // refreshed.
        if (!uris.isEmpty()) {
            scope.launch {
                uploadUris(context, albumId, uris, workStore, progressState, selectionState, onComplete)
            }
        }
    }
}

/** The picked items join the queue as PENDING and are sent; then the counters are read again. */
suspend fun uploadUris(context: Context, eventId: String, uris: List<Uri>, db: SyncDatabase, eventRow: MutableState<LocalEvent?>, counts: MutableState<Map<String, Int>>, refresh: w0_2) {
    // This runs before refreshCounts, so the counts are read only after the new items are queued.
    db.enqueueGalleryItems(context, eventId, uris)
    refreshCounts(db, eventId, eventRow, counts, refresh)
}
