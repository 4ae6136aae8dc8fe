/*
 * Runs as a coroutine from the confirm button and shares the dialog, busy and error state with the
 * screen. The server delete comes first, then local sync cleanup, then the dialog closes and the
 * screen is popped.
 */
package b2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.api.MomentsApi
import app.sync.EventSync
import app.sync.SyncDatabase
import com.quareno.android.data.Event
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The delete-event job that the detail screen's confirm button ("Sil") launches: deletes the event on
 * the server and this phone's sync of it, closes the dialog and leaves the screen. A failure closes
 * the dialog and leaves its message in [error]; [busy] is cleared either way.
 */
class StartSyncJob(
    private val api: MomentsApi,
    private val event: Event,
    private val context: Context,
    private val nav: NavController,
    private val dialog: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If this throws, nothing below runs: local sync is kept, the screen stays, and only
            // the dialog closes with the error set.
            api.deleteEvent(event.id)
            // Local cleanup runs only when this phone has the event in SyncDatabase; a null lookup
            // skips it.
            if (SyncDatabase.getInstance(context).getEventById(event.id) != null) EventSync.removeEvent(context, event.id)
            dialog.value = false
            nav.popBackStack()
        } catch (e: Exception) {
            // A null exception message leaves error null.
            error.value = e.message
            dialog.value = false
        } finally {
            // finally clears busy whether the delete succeeded, failed or was cancelled.
            busy.value = false
        }
    }
}
