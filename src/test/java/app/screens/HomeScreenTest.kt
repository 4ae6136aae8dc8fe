/*
 * Checks, in Turkish, that the home screen shows an empty state to an account with no events, and
 * that once events exist it lists hosted and joined ones under their own headings and opens a
 * different route for each. Each open() destroys the previous activity and builds a fresh one. Its
 * NavHost puts HomeScreen at home and plain Text screens at the event and guest routes, so a click
 * is checked by the route text it leaves on screen. Server and session come from StandIn, set up
 * before each open().
 */
package app.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.localization.LanguageOption
import app.localization.LanguageStore
import com.quareno.android.Screen
import com.quareno.android.StandIn
import com.quareno.android.data.EventCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w400dp-h1400dp")
class HomeScreenTest {
    /**
     * Nullable so the first open() has nothing to destroy; each later call destroys the last
     * activity before building the next.
     */
    private var controller: ActivityController<ComponentActivity>? = null
    /**
     * Throws if read before open() has set controller.
     */
    private val activity get() = controller!!.get()

    /** Home in a fresh activity, as after a start. */
    private fun open(): Screen {
        controller?.destroy()
        // setup() takes the activity through create, start and resume, so it is ready for
        // setContent.
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { HomeScreen(nav) }
                // Prints the id from the route so a test can tell what a click opened, e.g. route
                // event/42 shows "event 42".
                composable("event/{id}") { Text("event " + it.arguments?.getString("id")) }
                composable("guest/{id}") { Text("guest " + it.arguments?.getString("id")) }
            }
        }
        return Screen(activity)
    }

    /**
     * Polls up to 50 rounds of 100 ms, about 5 s, and returns the screen whether or not the text
     * appeared; once it shows, the remaining rounds only re-check without sleeping, and callers
     * assert afterwards.
     */
    private fun Screen.waitFor(text: String): Screen = apply { repeat(50) { if (!has(text)) Thread.sleep(100) } }

    @Test
    fun hostedAndJoinedEventsShowInTheirOwnListsWithAnEmptyStateAndOpenTheirScreens() {
        // Set before composition so the Turkish strings below match.
        LanguageStore.current.value = LanguageOption.TR
        StandIn.start()
        // An account that neither hosts nor joins anything, so home must show the empty state and
        // no hosted heading.
        StandIn.signIn("new@example.com")
        val empty = open().waitFor("Henüz etkinlik yok")
        assertTrue(empty.has("Henüz etkinlik yok"))
        assertFalse(empty.has("ETKİNLİKLERİM"))

        // All events share the same settings; only the name differs.
        fun create(name: String) = EventCreate(name, "", "2030-05-01", "19:00", "23:00", "Europe/Istanbul", true, emptyList())
        val party = runBlocking { StandIn.signIn("host@example.com").createEvent(create("Parti")) }
        val guest = StandIn.signIn("guest@example.com")
        // The guest hosts Piknik and sets participation on the host's Parti, so this last session
        // has one event in each list.
        val picnic = runBlocking { guest.createEvent(create("Piknik")).also { guest.setParticipation(party.id, "all", false) } }

        // A new activity makes HomeScreen load again, now as the guest.
        val home = open().waitFor("Parti")
        val texts = home.texts()
        // Filtering to these four texts checks their order: hosted heading, its event, joined
        // heading, its event.
        assertEquals(listOf("ETKİNLİKLERİM", "Piknik", "KATILDIKLARIM", "Parti"),
            texts.filter { it in setOf("ETKİNLİKLERİM", "Piknik", "KATILDIKLARIM", "Parti") })
        assertFalse(home.has("Henüz etkinlik yok"))
        // Parti is joined and opens the guest route; Piknik is hosted and opens the event route.
        assertTrue(home.click("Parti").has("guest " + party.id))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.waitFor("Piknik").click("Piknik").has("event " + picnic.id))
    }
}
