/*
 * Loads the send-selection screen's candidates off the main thread and preselects every one of
 * them.
 */
package app.gallery.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sync.EventSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Select-and-send: the event's unsent candidates (its window is scanned again), all of them selected. */
suspend fun loadSelectedMedia(
    context: Context,
    eventId: String,
    items: MutableState<List<Any?>?>,
    selection: MutableState<Set<Any?>>,
) {
    val candidates = withContext(Dispatchers.IO) { EventSync.pollCandidates(context, eventId) }
    selection.value = candidates.map { it.id }.toSet()
    // Ids go into the selection and whole candidates into the list; both writes happen after the
    // IO work returns.
    items.value = candidates
}
