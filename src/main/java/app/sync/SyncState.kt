/*
 * Hands callers whatever SyncDatabaseProvider.getDatabase returns for the context, under the name
 * status.
 */
package app.sync

import android.content.Context

/** The sync store as the profile's "stop every sync" reads it. */
object SyncState {
    fun status(ctx: Context) = SyncDatabaseProvider.getDatabase(ctx)
}
