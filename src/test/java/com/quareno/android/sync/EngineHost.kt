/*
 * Builds the Robolectric host the sync engine runs in and gives the tests short helpers to read
 * its state. setUp clears the process-wide singletons, grants notification permission, registers
 * the MediaStore provider and sets the network. It registers the startup provider last, because
 * that is when WorkManager starts and reads that environment. tearDown cancels all work and waits
 * for it before the same reset, so nothing carries over into the next test. The readers go
 * straight to the sync store, WorkManager and the notification shadow, and until is the one wait
 * loop the tests share.
 */
package com.quareno.android.sync

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.ContentValues
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.sync.LocalEvent
import app.sync.SyncDatabase
import app.sync.SyncDatabaseProvider
import com.quareno.android.data.Event
import mediastore.MediaStoreStandIn
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Instant

/**
 * The engine's host in Robolectric, made fresh for each test: a validated unmetered network, the
 * real WorkManager started by the manifest's startup provider (its greedy in-process scheduler runs
 * the work; JobScheduler only records it), the MediaStore stand-in, notification permission and an
 * empty sync store. QuareNo makes the channels.
 */
object EngineHost {
    /**
     * Getters, not stored values, so each test gets the current application and the store and
     * WorkManager made for it.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()
    val db: SyncDatabase get() = SyncDatabaseProvider.getDatabase(app)
    val work: WorkManager get() = WorkManager.getInstance(app)

    fun setUp() {
        // Clearing first makes the provider below build a new WorkManager and the app open a new
        // store, instead of reusing the last test's.
        reset()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as having internet, validated and unmetered, so work with
        // network constraints can run.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { c -> shadowOf(it).addCapability(c) }
        })
        // Registered after the other setup, because the startup provider initializes WorkManager
        // here; the authority is the application id plus ".androidx-startup".
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.quareno.android.androidx-startup")
    }

    fun tearDown() {
        // Blocks until every job is cancelled so that no worker still runs against the store when
        // reset drops it.
        work.cancelAllWork().result.get()
        reset()
    }

    /** The store, WorkManager and the startup initializer are process singletons: they outlive a test. */
    private fun reset() {
        // All four must go: AppInitializer keeps its instance, and WorkManager keeps both a
        // delegate and a default instance, either of which getInstance would return.
        SyncDatabase.instance = null
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    }

    /** A server event with the given window (epoch ms); the tolerance is one minute. */
    fun event(id: String, start: Long, end: Long) = Event(id = id, name = "Düğün $id", date = "2030-01-01",
        startTime = "10:00", endTime = "12:00", startAt = Instant.ofEpochMilli(start).toString(),
        endAt = Instant.ofEpochMilli(end).toString(), deleteAt = Instant.ofEpochMilli(end + 86_400_000).toString(),
        code = "C$id", inviteUrl = "", toleranceMinutes = 1)

    /** A photo (or video) the camera saved at [takenAt]: a file and its MediaStore row. */
    fun takeMedia(takenAt: Long, video: Boolean = false, bytes: Int = 1000, mime: String = if (video) "video/mp4" else "image/jpeg"): Uri {
        val name = "IMG_$takenAt" + if (video) ".mp4" else ".jpg"
        // Each byte is (index × 7 + takenAt), so files taken at different times have different
        // contents as well as names.
        val file = File(app.filesDir, name).apply { writeBytes(ByteArray(bytes) { (it * 7 + takenAt).toByte() }) }
        val base = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return app.contentResolver.insert(base, ContentValues().apply {
            put("mime_type", mime); put("datetaken", takenAt)
            put("_size", bytes); put("_display_name", name); put("_data", file.path)
            if (video) put("duration", 3000)
        })!!
    }

    fun local(id: String): LocalEvent = db.getEventById(id)!!
    /**
     * Maps each queued item's URI to its status, so a test can look up a photo by its Uri's
     * string.
     */
    fun queue(id: String) = db.queryQueueItems(id).associate { it.uri to it.status }
    fun states(name: String) = work.getWorkInfosForUniqueWork(name).get().map { it.state }
    fun info(name: String): WorkInfo? = work.getWorkInfosForUniqueWork(name).get().singleOrNull()
    /**
     * Looks up the notification posted with no tag and the hash of [id] as its number, for names
     * like "sync-<id>" and "msg-<id>".
     */
    fun notification(id: String): Notification? =
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(null, id.hashCode())

    /** Lets the main looper and the background threads run until [done] holds, for at most 15 s. */
    fun until(done: () -> Boolean) {
        // 300 rounds of 50 ms give the 15 s. The main looper is drained before each check so that
        // posted callbacks and LiveData updates are seen.
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        // On timeout, prints every event's queue items, which shows where the pipeline stopped.
        fail("timed out; queue " + SyncDatabaseProvider.getDatabase(app).let { d -> d.queryEvents(null, null).flatMap { d.queryQueueItems(it.eventId) } })
    }
}
