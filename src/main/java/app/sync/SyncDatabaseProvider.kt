package app.sync

import android.content.Context

object SyncDatabaseProvider {
    // Lazily creates a single application-scoped SyncDatabase,
    // double-checked under a lock so every caller shares one helper.
    fun getDatabase(context: Context): SyncDatabase {
        // Lock-free fast path; instance is volatile, so a helper written under the lock is seen
        // here.
        val existing = SyncDatabase.instance
        if (existing != null) return existing
        return synchronized(this) {
            SyncDatabase.instance ?: run {
                // applicationContext keeps the shared helper from holding an Activity.
                val db = SyncDatabase(context.applicationContext, "moments_sync.db", null, 1)
                SyncDatabase.instance = db
                db
            }
        }
    }
}
