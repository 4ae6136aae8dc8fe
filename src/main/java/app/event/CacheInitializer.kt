package app.event

import app.sync.EventSync
import coil.disk.DiskCache
import app.sync.SyncDatabase
import com.quareno.android.QuareNo

// Runs the application task selected by taskId and returns its result.
class CacheInitializer(val app: QuareNo, val taskId: Int) : () -> Any {
    override fun invoke(): Any {
        return when (taskId) {
            0 -> {
                val db = SyncDatabase.getInstance(app)
                val events = db.queryEvents(null, null)
                for (e in events) {
                    // Every stored event is scheduled again, each with the flag false.
                    EventSync.scheduleEvent(app, e, false)
                }
                // Unit is returned so every branch yields a value of type Any.
                Unit
            }
            1 -> {
                val cacheRoot = app.cacheDir
                // 209715200 bytes is 200 × 1024 × 1024.
                val imageCache = cacheRoot.resolve("images")

                // 200 MiB disk cache in the "images" cache folder
                DiskCache.Builder().directory(imageCache).maxSizeBytes(209715200L).build()
            }
            else -> {
                // Any taskId other than 0 or 1 reconciles sessions.
                EventSync.reconcileSessions(app)
                Unit
            }
        }
    }
}
