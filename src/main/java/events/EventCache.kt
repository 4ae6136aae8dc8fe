/*
 * Names the local event store and removes one event by id through EventSync.removeEvent.
 */
package events

import android.content.Context
import app.sync.EventSync

/** The local store of joined events: an event's sync row, queue, pauses and sessions. */
typealias EventService = app.sync.SyncDatabase

object EventCache {
    fun remove(ctx: Context, eventId: String) = EventSync.removeEvent(ctx, eventId)
}
