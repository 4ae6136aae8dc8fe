/*
 * Passes untyped MutableState handles on to refreshCounts, cast to MutableState<LocalEvent?> and
 * MutableState<Map<String, Int>>. The casts are unchecked, so a state holding another type fails
 * only when its value is used.
 */
package sync

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.gallery.ui.refreshCounts
import app.sync.LocalEvent
import events.EventService

object EventRefresher {
    /** The sync screen's re-read of the event row and its counters. */
    @Suppress("UNCHECKED_CAST")
    fun refresh(db: EventService, eventId: String, eventRow: MutableState<*>, counts: MutableState<*>, refresh: MutableIntState) =
        refreshCounts(db, eventId, eventRow as MutableState<LocalEvent?>, counts as MutableState<Map<String, Int>>, refresh)
}
