/*
 * Tests the host's event detail screen against a StandIn server in English: it shows the event and
 * its invitee, Share sends the invite link, delete asks before removing the event, and Save QR
 * writes a PNG to Pictures/Moments. open() starts a new server, signs in as host and creates one
 * event with one invitee. It then builds an activity whose NavHost starts at a plain home route
 * and navigates to the event route, so leaving the detail has somewhere to go. The gallery route
 * only prints its id, which tells the test which event a button opened.
 */
package com.quareno.android.detail

import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.api.MomentsApi
import app.gallery.ui.EventDetailScreen
import app.localization.LanguageOption
import app.localization.LanguageStore
import com.quareno.android.Screen
import com.quareno.android.StandIn
import com.quareno.android.data.Event
import com.quareno.android.data.EventCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import mediastore.MediaStoreStandIn

/** The host's event detail (job 12) against the stand-in server, from a home route to the event. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventDetailTest {
    /**
     * Set by open(), which every test calls first.
     */
    private lateinit var api: MomentsApi
    private lateinit var event: Event
    private lateinit var activity: ComponentActivity

    private fun open(): Screen {
        LanguageStore.current.value = LanguageOption.EN
        StandIn.start()
        api = StandIn.signIn("host@example.com")
        event = runBlocking {
            api.createEvent(EventCreate("Garden party", "", "2030-05-01", "18:00", "23:00", "Europe/Istanbul", false, listOf("ann@example.com")))
        }
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // lateinit: read only after idle() below has run the first composition that assigns it.
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { Text("home") }
                composable("event/{id}") { EventDetailScreen(nav, it.arguments!!.getString("id")!!) }
                composable("gallery/{id}") { Text("gallery " + it.arguments!!.getString("id")) }
            }
        }
        val screen = Screen(activity).idle()
        // Navigating after home is shown puts the detail on top of home, so popping it returns
        // there.
        nav.navigate("event/${event.id}")
        // Waits up to about 3 s for the event's name without failing; the tests assert afterwards.
        repeat(30) { if (!screen.has("Garden party")) Thread.sleep(100) }
        return screen
    }

    @Test
    fun showsTheServersEventSharesItsLinkAndOpensItsGallery() {
        val screen = open()
        val texts = screen.texts().toString()
        // The media count is 0 because nothing was uploaded.
        assertTrue(texts, listOf("Garden party", "ann@example.com", "View Media (0)").all { screen.has(it) })
        screen.click("Share")
        // The started intent wraps the send intent in EXTRA_INTENT; that inner intent's text must
        // hold the event's invite URL.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(event.inviteUrl))
        screen.click("View Media (0)")
        assertTrue(screen.has("gallery ${event.id}"))
    }

    @Test
    fun deleteAsksThenDeletesTheEvent() {
        val screen = open()
        screen.click("Delete event")
        assertTrue(screen.has("Delete the event?"))
        // The event still exists while the confirmation is open.
        assertEquals(1, runBlocking { api.getEventLists() }.owned.size)
        screen.click("Delete")
        // Waits up to about 3 s for the screen to pop back to home after the delete.
        repeat(30) { if (!screen.has("home")) Thread.sleep(100) }
        assertTrue(screen.has("home"))
        assertEquals(0, runBlocking { api.getEventLists() }.owned.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun saveQrLeavesAPngInPicturesAndTheScreenGoesOn() {
        // MediaStoreStandIn is registered under MediaStore's authority before the screen opens, so
        // the save has a provider to write to.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val screen = open()
        val resolver = activity.contentResolver
        // Ids of the images whose relative_path is Pictures/Moments.
        fun saved() = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "relative_path=?",
            arrayOf("Pictures/Moments"), null)!!.use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }
        // Decodes the single saved image, or gives null while there is none, there are several, or
        // it cannot be read yet.
        fun png() = saved().singleOrNull()?.let { id ->
            runCatching { resolver.openInputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("$id").build())!!
                .use { BitmapFactory.decodeStream(it) } }.getOrNull()
        }
        screen.click("Save QR")
        // Polls up to about 5 s, idling between tries, until the PNG decodes.
        repeat(50) { if (png() == null) { screen.idle(); Thread.sleep(100) } }
        // The saved QR image is 512 pixels wide.
        assertEquals(512, png()!!.width)
        // The screen still responds after the save.
        screen.click("View Media (0)")
        assertTrue(screen.has("gallery ${event.id}"))
    }
}
