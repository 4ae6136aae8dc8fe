/*
 * Runs the media tab and one event's gallery in a Robolectric activity against StandIn, with
 * Turkish as the app language. Each test creates an event and uploads media through the API client
 * first, then opens a route and polls the screen with waitFor, because the screens load over the
 * network on background threads. open() tears down the previous activity, so a test can switch
 * users and reopen the gallery. settle() drains the main looper after each test so no late
 * responses reach the next one.
 */
package com.quareno.android.media

import android.app.DownloadManager
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.MomentsApi
import app.compose.MediaInfoCard
import app.localization.LanguageOption
import app.localization.LanguageStore
import app.screens.MediaScreens
import com.quareno.android.Screen
import com.quareno.android.StandIn
import com.quareno.android.data.EventCreate
import com.quareno.android.data.MediaInitBody
import com.quareno.android.data.MediaList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The media tab and an event's gallery (jobs 15 and 16) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalleryTest {
    /**
     * JUnit makes a new instance for each test, so this runs before every test: a fresh StandIn
     * and Turkish labels for all assertions below.
     */
    init {
        StandIn.start()
        LanguageStore.current.value = LanguageOption.TR
    }

    private lateinit var activity: ComponentActivity
    /**
     * Kept so open() can destroy the previous activity before it builds the next one, leaving only
     * one screen composed.
     */
    private var shown: ActivityController<ComponentActivity>? = null

    /**
     * Returns the new event's id; the event is named "Düğün", which is the label the media tab
     * shows and the test clicks.
     */
    private fun event(api: MomentsApi) =
        runBlocking { api.createEvent(EventCreate("Düğün", "", "2030-06-01", "18:00", "23:00", "UTC", true, emptyList())).id }

    /** Uploads a photo of [size] bytes named [name] to the event, as the signed-in user. */
    private fun upload(api: MomentsApi, eventId: String, name: String, size: Int = 3000) = runBlocking {
        val init = api.initMedia(eventId, MediaInitBody(name, size.toLong(), "image/jpeg", "2030-06-01T19:00:00Z", name, false))
        api.uploadToUrl(init.uploadUrl!!, init.contentType!!, size.toLong()) { ByteArray(size).inputStream() }
        api.completeMedia(init.mediaId)
    }

    /** The media routes, reached the way the route table reaches them. */
    private fun open(route: String): Screen {
        // Destroy runs after pause and stop so the old activity goes through the full lifecycle
        // and no longer reacts to the next screen's state.
        shown?.pause()?.stop()?.destroy()
        shown = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = shown!!.get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, route) {
                composable("media") { MediaScreens.mediaScreen(nav, currentComposer, 0) }
                composable("gallery/{id}") { MediaScreens.galleryScreen(nav, it.arguments!!.getString("id")!!, currentComposer, 0) }
            }
        }
        return Screen(activity).idle()
    }

    private fun Screen.waitFor(text: String, shown: Boolean = true): Screen {
        // Polls up to 200 times 50 ms (about 10 s); returns as soon as the presence of [text]
        // matches [shown], otherwise it fails and prints everything on screen.
        repeat(200) { if (has(text) == shown) return this; Thread.sleep(50) }
        error("\"$text\" shown=${!shown} on screen: ${texts()}")
    }

    /** Lets the screen's last requests come back, so no work is left for the next test. */
    @After
    fun settle() = repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    @Test
    fun theMediaTabOpensAnEventsGalleryWhichDownloadsAndSharesItsItems() {
        val host = StandIn.signIn("host@example.com")
        val id = event(host)
        upload(host, id, "a.jpg")
        upload(host, id, "b.jpg")
        val screen = open("media").waitFor("2 medya").click("Düğün").waitFor("a.jpg")
        // Two uploads of 3000 bytes each make 6000 bytes, and 6000 / 1024 ≈ 5.86, which the screen
        // shows as "5 KB", so the size is rounded down.
        assertTrue(screen.texts().toString(), screen.has("b.jpg") && screen.has("2 medya · 5 KB"))
        screen.click("Seç").click("İndir")
        // Downloading the selection queues one DownloadManager request per selected item, which is
        // 2 here.
        assertEquals(2, shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount)
        screen.click("a.jpg").click("Paylaş")
        // Sharing starts a chooser; the real share intent is wrapped inside it as EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The expected URL is read back from the server, so the check does not depend on how
        // StandIn builds download URLs.
        val url = runBlocking { host.getEventMedia(id) }.items.single { it.fileName == "a.jpg" }.downloadUrl
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(url))
    }

    @Test
    fun aGuestDeletesOnlyTheirOwnMediaAndTheHostAnyOfThem() {
        val host = StandIn.signIn("host@example.com")
        val id = event(host)
        upload(host, id, "host.jpg")
        val guest = StandIn.signIn("guest@example.com")
        // The guest joins so that the server accepts the guest's upload to the host's event.
        runBlocking { guest.setParticipation(id, "manual", false) }
        upload(guest, id, "guest.jpg")
        // No client is passed to the screen, so it acts as the last user signed in, which is the
        // guest here.
        val screen = open("gallery/$id").waitFor("guest.jpg").click("Seç")
        // In select mode the guest gets no delete action until host.jpg is clicked on the next
        // line.
        assertFalse("Sil" in screen.texts())
        // After confirming, guest.jpg disappears and host.jpg remains, as the server listing below
        // confirms.
        screen.click("host.jpg").click("Sil").click("Sil", last = true).waitFor("guest.jpg", shown = false)
        assertEquals("1 medya silindi", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("host.jpg"), runBlocking { host.getEventMedia(id) }.items.map { it.fileName })
        // Signing in again as the host makes the next opened gallery act as the host, who may
        // delete the remaining item without choosing it first.
        StandIn.signIn("host@example.com")
        open("gallery/$id").waitFor("host.jpg").click("Seç").click("Sil").click("Sil", last = true).waitFor("host.jpg", shown = false)
        assertTrue(runBlocking { host.getEventMedia(id) }.items.isEmpty())
    }

    @Test
    fun theInfoCardShowsTheSizeInBinaryUnitsInTheAppsLanguage() {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // 1,610,612,736 = 1.5 × 1024³ gives "1,5 GB" and 5,242,880 = 5 × 1024² gives "5,0
                // MB", both with a Turkish decimal comma. 3000 bytes comes out as "2 KB" (rounded
                // down) and 0 bytes shows as "1 KB".
                for (bytes in listOf(1_610_612_736L, 5_242_880L, 3_000L, 0L)) {
                    MediaInfoCard(MediaList("e", "owner", "2030-07-01T00:00:00Z", "ended", bytes), emptyList<Any>(), false)
                        .invoke(null, currentComposer, 0)
                }
            }
        }
        val texts = Screen(activity).texts().toString()
        // A list with no items makes every card read "0 medya", so only the size part differs
        // between the four cards.
        assertTrue(texts, listOf("0 medya · 1,5 GB", "0 medya · 5,0 MB", "0 medya · 2 KB", "0 medya · 1 KB").all { it in texts })
    }
}
