/*
 * Checks the sync queue in SyncDatabaseProvider's database: the same media inserted twice for an
 * event keeps one row, items come back ordered, and status changes show in per-status counts and
 * carry the attempt count through.
 */
package app.sync

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncDatabaseTest {
    private val db = SyncDatabaseProvider.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Only uri and takenAt vary; the other fields are fixed.
     */
    private fun media(uri: String, takenAt: Long) =
        ScannedMedia(uri, "image/jpeg", takenAt, 10, "a.jpg", null, 4, 3)

    @Test
    fun queueKeepsOneRowPerMediaAndCountsByStatus() {
        assertTrue(db.insertQueueItem("e1", media("content://m/2", 2000), "PENDING"))
        assertTrue(db.insertQueueItem("e1", media("content://m/1", 1000), "PENDING"))
        // Same event and uri as the row before, so insert reports false.
        assertFalse(db.insertQueueItem("e1", media("content://m/1", 1000), "PENDING"))
        val items = db.queryQueueItems("e1", "PENDING")
        // m/1, taken at 1000, comes first although it was inserted after m/2.
        assertEquals(listOf("content://m/1", "content://m/2"), items.map { it.uri })
        db.updateQueueItem(items[0].id, "FAILED", "boom", incrementAttempts = true)
        assertEquals(mapOf("FAILED" to 1, "PENDING" to 1), db.queryStatusCounts("e1"))
        // Moves every FAILED item of e1 back to PENDING in one call; the attempt counted by the
        // failure stays at 1.
        db.updateQueueStatus("e1", "FAILED", "PENDING")
        assertEquals(mapOf("PENDING" to 2), db.queryStatusCounts("e1"))
        assertEquals(1, db.queryQueueItems("e1").first().attempts)
    }
}
