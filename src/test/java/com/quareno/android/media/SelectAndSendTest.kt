/*
 * Walks a "later" event from its end to the select screen. It takes three photos inside the
 * window, deselects one and sends the other two. StandIn is the server, and EngineHost supplies
 * MediaStore, WorkManager and the sync store, so the real upload work runs. The test checks the
 * queue statuses and the server gallery, then the return to "home".
 */
package com.quareno.android.media

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.localization.LanguageOption
import app.localization.LanguageStore
import app.screens.SelectScreens
import app.sync.EventSync
import com.quareno.android.Screen
import com.quareno.android.StandIn
import com.quareno.android.data.EventCreate
import com.quareno.android.sync.EngineHost
import com.quareno.android.sync.EngineHost.app
import com.quareno.android.sync.EngineHost.event
import com.quareno.android.sync.EngineHost.queue
import com.quareno.android.sync.EngineHost.takeMedia
import com.quareno.android.sync.EngineHost.until
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Select and send (job 14) after a "select later" event, on the select route, with the sync engine's host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectAndSendTest {
    @Before fun setUp() {
        EngineHost.setUp()
        LanguageStore.current.value = LanguageOption.TR
    }

    @After fun tearDown() = EngineHost.tearDown()

    @Test
    fun sendingTwoOfThreeCandidatesUploadsThoseTwoAndSkipsTheThird() {
        StandIn.start()
        val id = runBlocking { StandIn.signIn("host@example.com").createEvent(EventCreate("Düğün", "", "2030-06-01", "18:00", "23:00", "UTC", true, emptyList())).id }
        val guest = StandIn.signIn("guest@example.com")
        // "later" participation makes the window's media wait as candidates until the user picks
        // them, rather than uploading them in the background.
        runBlocking { guest.setParticipation(id, "later", false) }
        val now = System.currentTimeMillis()
        // The event runs from two hours ago to one hour ago. These photos were taken 90, about 83
        // and about 77 minutes ago, so all three fall inside it.
        val taken = listOf(now - 5_400_000, now - 5_000_000, now - 4_600_000)
        taken.forEach { takeMedia(it) }
        // The event is added after the photos exist, so the select screen finds all three as soon
        // as it loads.
        EventSync.insertEvent(app, event(id, now - 7_200_000, now - 3_600_000), "later", false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { Text("home") }
                composable("select/{id}") { SelectScreens.selectScreen(nav, it.arguments!!.getString("id")!!, currentComposer, 0) }
            }
        }
        val screen = Screen(activity).idle()
        // The graph starts on "home" and then navigates to the screen, so finishing the send has a
        // route to go back to.
        nav.navigate("select/$id")
        until { screen.has("3 medyayı gönder") }
        // Photos are named IMG_<taken ms>.jpg by takeMedia, so this click deselects the third one,
        // and the send label drops to 2.
        screen.click("IMG_${taken[2]}.jpg")
        screen.click("2 medyayı gönder")
        // The sorted statuses read two DONE and one SKIPPED, so the deselected item ends SKIPPED
        // instead of staying a candidate.
        until { queue(id).values.sorted() == listOf("DONE", "DONE", "SKIPPED") }
        assertEquals(taken.take(2).map { "IMG_$it.jpg" }.toSet(), runBlocking { guest.getEventMedia(id) }.items.map { it.fileName }.toSet())
        // The sync is finished once the screen has popped back to the home route.
        assertTrue(screen.has("home"))
    }
}
