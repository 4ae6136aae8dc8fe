/*
 * Starts the background sync jobs the way the app does: inserting an event, firing its alarm, a
 * MediaStore change, the live service, notification buttons and a boot broadcast. Each test works
 * against EngineHost's fresh WorkManager, MediaStore and sync store. It then waits with until for
 * the queue, unique work, notifications or alarms to reach the expected state. Tests that need a
 * server use joinedEvent, which has the app's user take part in "background" mode, so queued media
 * is actually uploaded.
 */
package com.quareno.android.sync

import android.app.AlarmManager
import android.app.Notification
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.provider.MediaStore
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import app.gallery.ui.StringResources
import app.sync.EventSync
import com.quareno.android.StandIn
import com.quareno.android.data.EventCreate
import com.quareno.android.sync.EngineHost.app
import com.quareno.android.sync.EngineHost.event
import com.quareno.android.sync.EngineHost.info
import com.quareno.android.sync.EngineHost.local
import com.quareno.android.sync.EngineHost.notification
import com.quareno.android.sync.EngineHost.queue
import com.quareno.android.sync.EngineHost.states
import com.quareno.android.sync.EngineHost.takeMedia
import com.quareno.android.sync.EngineHost.until
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The jobs that run while an event runs (shared/JOBS.md 17-22), started the way the app starts them. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    @Before fun setUp() = EngineHost.setUp()
    @After fun tearDown() = EngineHost.tearDown()

    /**
     * Read as a property so every use sees the AlarmManager shadow of the current test's
     * application.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** The stand-in server with a public event that the app's user (the guest) joined. */
    private fun joinedEvent(): String {
        StandIn.start()
        val id = runBlocking { StandIn.signIn("host@example.com").createEvent(EventCreate("Düğün", "", "2030-06-01", "18:00", "23:00", "UTC", true, emptyList())).id }
        // Signing in as the guest last leaves the guest as the session the upload worker uses.
        runBlocking { StandIn.signIn("guest@example.com").setParticipation(id, "background", false) }
        return id
    }

    /**
     * Waits until the unique work "periodic-<id>" reports its next run more than ten minutes out.
     * When that work does not exist yet the value counts as 0, so the wait goes on.
     */
    private fun waitForFirstPeriodicScan(id: String) =
        until { (info("periodic-$id")?.nextScheduleTimeMillis ?: 0) > System.currentTimeMillis() + 600_000 }

    @Test
    fun theStartAlarmStartsScanningUploadingAndTheLiveService() {
        // The start is 1.5 s ahead, so the insert has to schedule an alarm instead of starting at
        // once. The photo is taken 100 ms after that start.
        val start = System.currentTimeMillis() + 1500
        val photo = takeMedia(start + 100)
        EventSync.insertEvent(app, event("e1", start, start + 3_600_000), "background", false)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(start, alarm.triggerAtTime)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("start-e1"))
        // Sleeps until 200 ms past the start, so the fired alarm sees the window as already open.
        Thread.sleep(maxOf(0, start + 200 - System.currentTimeMillis()))
        alarms.fireAlarm(alarm)
        // Firing the alarm must do three things: mark the start as notified, queue the photo taken
        // after the start, and create the upload work.
        until { local("e1").startNotified && queue("e1")[photo.toString()] != null && states("upload-e1").isNotEmpty() }
        assertEquals(LiveSyncService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        waitForFirstPeriodicScan("e1")
    }

    @Test
    fun aMediaStoreChangeTriggersTheObserverWhichQueuesMediaOfTheWindow() {
        val now = System.currentTimeMillis()
        // Taken an hour ago, well before the window that opens ten minutes ago with one minute of
        // tolerance, so it must stay out of the queue.
        val before = takeMedia(now - 3_600_000)
        EventSync.insertEvent(app, event("e2", now - 600_000, now + 3_600_000), "background", false)
        waitForFirstPeriodicScan("e2")
        val photo = takeMedia(System.currentTimeMillis())
        // The system's JobScheduler answers the change by starting WorkManager's job service.
        val scheduler = WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<SystemJobScheduler>().single()
        // Reads WorkManager's JobScheduler through its private field. The job with content trigger
        // URIs is the one that watches MediaStore.
        val job = ReflectionHelpers.getField<JobScheduler>(scheduler, "mJobScheduler").allPendingJobs.single { it.triggerContentUris != null }
        // Starts WorkManager's job service by hand with the new photo as the triggering URI and
        // MediaStore's authority, as the system would after a media change.
        Robolectric.buildService(SystemJobService::class.java).create().get().onStartJob(JobParameters(null, null, job.id,
            job.extras, null, null, 0, false, false, false, arrayOf(photo), arrayOf(MediaStore.AUTHORITY), null))
        until { queue("e2")[photo.toString()] != null }
        assertNull(queue("e2")[before.toString()])
    }

    @Test
    fun theLiveServiceQueuesMediaOnEachMediaStoreChange() {
        val now = System.currentTimeMillis()
        EventSync.insertEvent(app, event("e3", now - 600_000, now + 3_600_000), "background", false)
        waitForFirstPeriodicScan("e3")
        val service = Robolectric.buildService(LiveSyncService::class.java).create().startCommand(0, 1)
        // Waits until the service has subscribed to media changes; a photo taken before that would
        // not reach it.
        until { LiveSyncService.mediaChanges.subscriptionCount.value > 0 }
        val photo = takeMedia(System.currentTimeMillis())
        until { queue("e3")[photo.toString()] != null }
        service.destroy()
    }

    @Test
    fun queuedPhotosAndVideosAreUploadedToTheEventGallery() {
        val id = joinedEvent()
        val now = System.currentTimeMillis()
        // A type the phone spells "image/jpg" reaches the server as "image/jpeg".
        takeMedia(now - 60_000, mime = "image/jpg")
        // Sizes are 1000 (takeMedia's default) and 5000 bytes, which are the sizes the gallery
        // must report.
        takeMedia(now - 30_000, video = true, bytes = 5000)
        EventSync.insertEvent(app, event(id, now - 600_000, now + 3_600_000), "background", false)
        until { queue(id).values.toList() == listOf("DONE", "DONE") }
        val gallery = runBlocking { StandIn.signIn("guest@example.com").getEventMedia(id).items }
        assertEquals(setOf("image/jpeg" to 1000L, "video/mp4" to 5000L), gallery.map { it.mimeType to it.size }.toSet())
    }

    @Test
    fun anExpiredSessionStopsTheUploadAndAsksToSignInAgain() {
        val id = joinedEvent()
        val photo = takeMedia(System.currentTimeMillis() - 60_000)
        // Started again after the guest signed in; the test expects the upload that follows to
        // meet an ended session.
        StandIn.start()
        EventSync.insertEvent(app, event(id, System.currentTimeMillis() - 600_000, System.currentTimeMillis() + 3_600_000), "background", false)
        until { notification("msg-$id") != null }
        assertEquals(StringResources.format("Moments oturumu kapandı"), notification("msg-$id")!!.extras.getString(Notification.EXTRA_TITLE))
        until { info("upload-$id")?.state == WorkInfo.State.FAILED }
        // The photo stays PENDING, with the upload work FAILED, so it can be sent after signing in
        // again.
        assertEquals("PENDING", queue(id)[photo.toString()])
    }

    @Test
    fun atTheEndOfASelectLaterEventTheNotificationOpensSelectAndSend() {
        val now = System.currentTimeMillis()
        // Two photos at 90 and about 83 minutes ago fall in the window from two hours ago to one
        // hour ago. The one about 167 minutes ago is outside, hence two candidates.
        listOf(now - 5_400_000, now - 5_000_000, now - 10_000_000).forEach { takeMedia(it) }
        EventSync.insertEvent(app, event("e6", now - 7_200_000, now - 3_600_000), "later", false)
        until { notification("msg-e6") != null }
        val open = shadowOf(notification("msg-e6")!!.contentIntent).savedIntent
        // The notification's intent carries open = "select" and the event id, which the app uses
        // to open the select screen.
        assertEquals("select" to "e6", open.getStringExtra("open") to open.getStringExtra("eventId"))
        assertEquals(listOf("CANDIDATE", "CANDIDATE"), queue("e6").values.toList())
    }

    @Test
    fun theNotificationButtonsPauseResumeAndStop() {
        val now = System.currentTimeMillis()
        EventSync.insertEvent(app, event("e7", now - 600_000, now + 3_600_000), "background", false)
        fun press(label: String, state: String) {
            var button: Notification.Action? = null
            // The button is looked up by its localized title on every poll, because the
            // notification is rebuilt after each state change.
            until { button = notification("sync-e7")?.actions?.find { it.title == StringResources.localize(label) }; button != null }
            button!!.actionIntent.send()
            until { local("e7").state == state }
        }
        press("Duraklat", "PAUSED")
        press("Devam et", "ACTIVE")
        press("Durdur", "STOPPED")
        // Stopping removes the ongoing sync notification altogether.
        until { notification("sync-e7") == null }
    }

    @Test
    fun afterARebootTheStartAlarmIsSetAgain() {
        val start = System.currentTimeMillis() + 3_600_000
        EventSync.insertEvent(app, event("e8", start, start + 3_600_000), "background", false)
        // Cancelling the only alarm imitates a reboot, which clears alarms, so the one after the
        // broadcast can only come from the boot receiver.
        app.getSystemService(AlarmManager::class.java).cancel(alarms.scheduledAlarms.single().operation)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Exactly one alarm, set for the start, shows the receiver did not set a duplicate.
        until { alarms.scheduledAlarms.map { it.triggerAtTime } == listOf(start) }
    }
}
