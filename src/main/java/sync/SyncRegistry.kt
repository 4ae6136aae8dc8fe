/*
 * Wraps SyncDatabase for a Context and looks events up there by id.
 */
package sync

import android.content.Context
import app.sync.LocalEvent
import app.sync.SyncDatabase

/** The sync store as the event detail screen reads it: an event has its own sync here when the store holds it. */
class SyncRegistry private constructor(private val db: SyncDatabase) {
    fun getCachedUser(eventId: String): LocalEvent? = db.getEventById(eventId)

    companion object {
        // Each call makes a new SyncRegistry; only the database inside it comes from
        // SyncDatabase.getInstance.
        fun instance(context: Context) = SyncRegistry(SyncDatabase.getInstance(context))
    }
}
