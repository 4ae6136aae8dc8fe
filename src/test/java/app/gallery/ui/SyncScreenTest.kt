/*
 * Drives SyncScreen under Robolectric with Turkish strings, against the StandIn.start server and
 * the EngineHost sync engine. Each test joins a public event as the guest and stores it locally
 * with a window from ten minutes ago to an hour ahead. Most tests put the device on a metered
 * network so Wi-Fi-only uploads stay queued, and some seed queue rows before opening the screen
 * through a NavHost. Assertions read the counter boxes, queue statuses, the event's state, the
 * upload-<id> work and the server's participation. They cover gallery picks, in-app capture,
 * stopping, pausing, the Wi-Fi switch, leaving and the media permission gate.
 */
package app.gallery.ui

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.work.WorkInfo
import app.localization.LanguageOption
import app.localization.LanguageStore
import app.sync.EventSync
import app.sync.ScannedMedia
import com.quareno.android.Screen
import com.quareno.android.StandIn
import com.quareno.android.data.EventCreate
import com.quareno.android.sync.EngineHost
import com.quareno.android.sync.EngineHost.app
import com.quareno.android.sync.EngineHost.db
import com.quareno.android.sync.EngineHost.event
import com.quareno.android.sync.EngineHost.info
import com.quareno.android.sync.EngineHost.queue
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncScreenTest {
    /**
     * Set by open, so tests can read the activity's started intents and the current route.
     */
    private lateinit var activity: ComponentActivity
    private lateinit var nav: NavHostController

    @Before fun setUp() {
        EngineHost.setUp()
        LanguageStore.current.value = LanguageOption.TR
    }

    @After fun tearDown() = EngineHost.tearDown()

    /** A public event the guest joined on the stand-in server, stored here with its window around now. */
    private fun joined(wifiOnly: Boolean = false, mode: String = "background"): String {
        // Starts a fresh server; both sign-ins below talk to it.
        StandIn.start()
        val id = runBlocking { StandIn.signIn("host@example.com").createEvent(EventCreate("Düğün", "", "2030-06-01", "18:00", "23:00", "UTC", true, emptyList())).id }
        runBlocking { StandIn.signIn("guest@example.com").setParticipation(id, mode, wifiOnly) }
        val now = System.currentTimeMillis()
        // The server's event is dated 2030, but the local copy gets its own window: now minus 600
        // 000 ms, ten minutes, to now plus 3 600 000 ms, one hour.
        EventSync.insertEvent(app, event(id, now - 600_000, now + 3_600_000), mode, wifiOnly)
        return id
    }

    /** A mobile network: Wi-Fi-only uploads wait, so the queue stays as it is. */
    private fun metered() {
        // Replaces the active network's capabilities with internet and validated only. Without the
        // not-metered capability, the network counts as metered.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    private fun queued(id: String, vararg statuses: String) = statuses.forEachIndexed { i, s ->
        db.insertQueueItem(id, ScannedMedia("content://test/$s$i", "image/jpeg", System.currentTimeMillis(), 10, "a.jpg", null, 1, 1), s)
    }

    private fun open(id: String): Screen {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { Text("home") }
                composable("sync/{id}") { SyncScreen(nav, it.arguments!!.getString("id")!!) }
                composable("setup/{code}?edit={edit}") { Text("setup " + it.arguments!!.getString("code") + " " + it.arguments!!.getString("edit")) }
            }
        }
        // Idles on home first so that nav is set by composition before navigate is called.
        Screen(activity).idle()
        nav.navigate("sync/$id")
        return Screen(activity).idle()
    }

    /** The counter boxes: each value with the label under it. */
    private fun Screen.counters() = texts().zipWithNext().filter { it.second in setOf("gönderildi", "sırada", "Wi\u2011Fi bekliyor", "gönderilemedi") }

    @Test
    fun countersComeFromTheDatabaseAndGalleryPicksAreQueued() {
        // Wi-Fi only on a metered network, so new picks wait instead of uploading.
        val id = joined(wifiOnly = true)
        metered()
        queued(id, "DONE", "DONE", "FAILED")
        val screen = open(id)
        // Two sent and one failed. With nothing pending, the queued box shows 0 and no
        // Wi-Fi-waiting box appears.
        assertEquals(listOf("2" to "gönderildi", "0" to "sırada", "1" to "gönderilemedi"), screen.counters())
        // One photo a minute old and one video half a minute old, both made through
        // EngineHost.takeMedia.
        val photos = listOf(EngineHost.takeMedia(System.currentTimeMillis() - 60_000), EngineHost.takeMedia(System.currentTimeMillis() - 30_000, video = true))
        screen.click("Galeriden ekle")
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Both URIs come back in ClipData, as a multi-select picker returns them.
        val picked = ClipData.newRawUri(null, photos[0]).apply { addItem(ClipData.Item(photos[1])) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        // The two new pending rows show under the Wi-Fi-waiting label, in place of the queued one.
        until { screen.counters() == listOf("2" to "gönderildi", "2" to "Wi\u2011Fi bekliyor", "1" to "gönderilemedi") }
        // Each picked URI is queued once, as PENDING.
        assertEquals(photos.map { it.toString() to "PENDING" }, queue(id).filterKeys { it in photos.map(Any::toString) }.toList())
    }

    @Test
    fun inAppCaptureOpensTheCameraAndQueuesWhatItTookWhenTheAppComesBack() {
        val id = joined(wifiOnly = true, mode = "in_app")
        metered()
        open(id).click("Fotoğraf çek")
        // The capture button launches the still-image camera intent.
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(activity).nextStartedActivity.action)
        // The camera app, a stand-in here, saves a photo; coming back to the foreground closes the session.
        val photo = EngineHost.takeMedia(System.currentTimeMillis())
        EventSync.closeOpenSessions(app)
        // The photo taken since the capture session opened ends up queued as PENDING.
        until { queue(id)[photo.toString()] == "PENDING" }
    }

    @Test
    fun stoppingCanSendWhatIsQueued() {
        val id = joined(wifiOnly = true)
        metered()
        queued(id, "PENDING")
        // Stops, then chooses to send what is already queued.
        open(id).click("Durdur").click("Bekleyenleri gönder")
        until { db.getEventById(id)!!.state == "STOPPED" }
        assertEquals(listOf("PENDING"), queue(id).values.toList())
        // The event is stopped, but the pending row stays and the upload-<id> work is left
        // enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, info("upload-$id")!!.state)
    }

    @Test
    fun stoppingCanCancelAllThatIsQueued() {
        val id = joined(wifiOnly = true)
        metered()
        queued(id, "PENDING")
        // Stops, then chooses to cancel everything queued.
        open(id).click("Durdur").click("Hepsini iptal et")
        until { db.getEventById(id)!!.state == "STOPPED" }
        assertEquals(listOf("SKIPPED"), queue(id).values.toList())
        // Cancelling marks the row SKIPPED and cancels the upload-<id> work.
        assertEquals(WorkInfo.State.CANCELLED, info("upload-$id")!!.state)
    }

    @Test
    fun pauseAndResumeTakeTheUploadOffAndBack() {
        val id = joined(wifiOnly = true)
        metered()
        val screen = open(id).click("Duraklat")
        // Pausing sets the state PAUSED and cancels the upload work; both values are compared as
        // one pair.
        until { db.getEventById(id)!!.state to info("upload-$id")!!.state == "PAUSED" to WorkInfo.State.CANCELLED }
        screen.click("Devam et")
        // Resuming sets ACTIVE and enqueues the upload work again.
        until { db.getEventById(id)!!.state to info("upload-$id")!!.state == "ACTIVE" to WorkInfo.State.ENQUEUED }
    }

    @Test
    fun theWifiOnlySwitchReachesTheServer() {
        val id = joined()
        // The event was joined with Wi-Fi only off, so one click turns it on.
        open(id).click("Sadece Wi\u2011Fi varken senkron et")
        // Polls the server until the participation reads true, then checks the local row as well.
        until { runBlocking { StandIn.signIn("guest@example.com").getEvent(id).participation!!.wifiOnly } }
        assertEquals(true, db.getEventById(id)!!.wifiOnly)
    }

    @Test
    fun leavingEndsTheParticipationAndRemovesTheEventHere() {
        val id = joined()
        // Leaves the event and confirms.
        open(id).click("Etkinlikten ayrıl").click("Ayrıl")
        // Leaving returns to home; afterwards both the local row and the server participation are
        // gone.
        until { nav.currentDestination?.route == "home" }
        assertNull(db.getEventById(id))
        assertNull(runBlocking { StandIn.signIn("guest@example.com").getEvent(id).participation })
    }

    @Test
    fun withoutTheMediaPermissionTheCardOpensTheSetUpUntilItIsGranted() {
        val id = joined()
        // No media permission has been granted yet, so the screen shows its permission card.
        val screen = open(id)
        // The button waits for the server's copy of the event, which names the code.
        until { nav.currentDestination?.route?.startsWith("setup") == true || runCatching { screen.click("İzin ver") }.let { false } }
        val code = runBlocking { StandIn.signIn("guest@example.com").getEvent(id).code }
        // The setup route receives the event's code and edit set to true.
        assertEquals("setup $code true", screen.texts().single { it.startsWith("setup") })
        // After both media permissions are granted and the test goes back, the gallery button
        // replaces the permission notice.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        nav.popBackStack()
        until { screen.has("Galeriden ekle") && !screen.has("Medya izni gerekli") }
    }
}
