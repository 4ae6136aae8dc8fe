/*
 * Tests the engine's rules directly through EventSync, the sync store and MediaUploader, with
 * EngineHost as the environment. One test checks which media enter the queue: the window with its
 * one-minute tolerance, and pauses. Another checks that candidate polling reports each new item
 * only while it is still a candidate. The upload tests check error handling: a 403 marks an item
 * FAILED without counting an attempt, an unreachable server sends the work back with backoff, and
 * a cancelled request leaves the item PENDING.
 */
package com.quareno.android.sync

import app.sync.EventSync
import app.sync.ScannedMedia
import com.quareno.android.StandIn
import com.quareno.android.data.EventCreate
import com.quareno.android.sync.EngineHost.app
import com.quareno.android.sync.EngineHost.db
import com.quareno.android.sync.EngineHost.event
import com.quareno.android.sync.EngineHost.info
import com.quareno.android.sync.EngineHost.local
import com.quareno.android.sync.EngineHost.queue
import com.quareno.android.sync.EngineHost.takeMedia
import com.quareno.android.sync.EngineHost.until
import app.sync.MediaUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.net.ServerSocket
import androidx.work.WorkInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The engine's rules: the window and its pauses, candidate polling, and how upload errors are handled. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    @Before fun setUp() = EngineHost.setUp()
    @After fun tearDown() = EngineHost.tearDown()

    @Test
    fun onlyMediaTakenInTheToleranceWindowAndOutsidePausesAreQueued() {
        val now = System.currentTimeMillis()
        takeMedia(now - 720_000)
        // The window opens 600 s ago, and one minute of tolerance stretches that to 660 s. So the
        // photo 720 s back is outside and the one 630 s back is inside.
        val early = takeMedia(now - 630_000)
        EventSync.insertEvent(app, event("r1", now - 600_000, now + 3_600_000), "background", false)
        until { local("r1").startNotified }
        EventSync.pauseEvent(app, "r1")
        takeMedia(System.currentTimeMillis())
        // A photo taken during the pause is not due, so the count is 0 and it never joins the
        // queue.
        assertEquals(0, EventSync.countDueCandidatesNow(app, local("r1")))
        // The short sleeps keep the timestamps of the paused photo, the resume and the later photo
        // a few milliseconds apart.
        Thread.sleep(5)
        EventSync.resumeEvent(app, "r1")
        val after = takeMedia(System.currentTimeMillis())
        Thread.sleep(5)
        // Called again only so that it takes in the photo taken after resuming; the assertion
        // below then reads the queue.
        EventSync.countDueCandidatesNow(app, local("r1"))
        assertEquals(setOf(early, after).map { it.toString() }.toSet(), queue("r1").keys)
    }

    @Test
    fun pollingMarksNewMediaOfTheWindowAsCandidatesOnce() {
        val now = System.currentTimeMillis()
        EventSync.insertEvent(app, event("r2", now - 600_000, now + 3_600_000), "later", false)
        // Both fall in the window, 300 s and 200 s back. The one taken 1,200 s back is not.
        val (a, b) = listOf(now - 300_000, now - 200_000).map { takeMedia(it).toString() }
        takeMedia(now - 1_200_000)
        assertEquals(listOf(a, b), EventSync.pollCandidates(app, "r2").map { it.uri })
        // Moving the first item off CANDIDATE makes the next poll return only b, so an item
        // already taken up is not reported again.
        db.updateQueueStatusForIds(listOf(db.queryQueueItems("r2").first().id), "PENDING")
        assertEquals(listOf(b), EventSync.pollCandidates(app, "r2").map { it.uri })
    }

    @Test
    fun refusedUploadsFailForGoodWhileUnreachableOnesAreRetriedWithBackoff() {
        val server = StandIn.start()
        val id = runBlocking { StandIn.signIn("host@example.com").createEvent(EventCreate("Düğün", "", "2030-06-01", "18:00", "23:00", "UTC", true, emptyList())).id }
        // The guest signs in but does not join the event, which makes the server refuse the
        // upload.
        StandIn.signIn("guest@example.com")
        val now = System.currentTimeMillis()
        EventSync.insertEvent(app, event(id, now - 600_000, now + 3_600_000), "later", false)
        val photo = takeMedia(now - 60_000).toString()
        db.insertQueueItem(id, ScannedMedia(photo, "image/jpeg", now - 60_000, 1000, "a.jpg", null, null, null), "PENDING")
        EventSync.scheduleUpload(app, local(id), true)
        // Not a participant: the server answers 403, so the item fails without counting an attempt.
        until { queue(id)[photo] == "FAILED" && info("upload-$id")?.state == WorkInfo.State.SUCCEEDED }
        // A refusal does not count as an attempt, so the item cannot reach any attempt limit
        // through refusals.
        assertEquals(0, db.queryQueueItems(id).single().attempts)
        server.stop()
        db.retryFailed(app, id)
        // With the server stopped the request cannot connect, so WorkManager schedules one retry:
        // its run count is 1 and the state is ENQUEUED again.
        until { info("upload-$id")?.let { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED } == true }
        // Unlike the 403, an unreachable server counts one attempt and leaves the item PENDING for
        // the retry.
        assertEquals("PENDING" to 1, db.queryQueueItems(id).single().let { it.status to it.attempts })
    }

    @Test
    fun anUploadCancelledDuringItsRequestGoesBackWithoutCountingAnAttempt() {
        // Port 0 picks a free local port; the app's server setting is pointed at it, so the upload
        // connects here.
        val server = ServerSocket(0)
        app.getSharedPreferences("moments_settings", 0).edit().putString("server", "http://127.0.0.1:${server.localPort}").commit()
        val photo = takeMedia(System.currentTimeMillis()).toString()
        // The item belongs to "r4", which has no event in the store; this test calls the uploader
        // directly without any event or WorkManager.
        db.insertQueueItem("r4", ScannedMedia(photo, "image/jpeg", 0, 1000, "a.jpg", null, null, null), "PENDING")
        runBlocking {
            val upload = launch(Dispatchers.IO) { MediaUploader(app).upload(db.queryQueueItems("r4").single()) }
            // The server answers only after the upload has been cancelled, as pausing the sync does.
            server.accept().use {
                upload.cancel()
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}".toByteArray())
                upload.join()
            }
        }
        server.close()
        assertEquals("PENDING" to 0, db.queryQueueItems("r4").single().let { it.status to it.attempts })
    }
}
