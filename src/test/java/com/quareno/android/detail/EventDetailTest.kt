package com.quareno.android.detail

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.gallery.ui.EventDetailScreen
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

/** The host's event detail (job 12) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventDetailTest {
    private fun open(): Triple<ComponentActivity, Screen, Event> {
        StandIn.start()
        val api = StandIn.signIn("host@example.com")
        val event = runBlocking {
            api.createEvent(EventCreate("Garden party", "", "2030-05-01", "18:00", "23:00", "Europe/Istanbul", true, emptyList()))
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "event/${event.id}") {
                composable("event/{id}") { EventDetailScreen(nav, it.arguments!!.getString("id")!!) }
                composable("gallery/{id}") { Text("gallery " + it.arguments!!.getString("id")) }
            }
        }
        val screen = Screen(activity)
        repeat(20) { if (!screen.has("Garden party")) Thread.sleep(100) }
        return Triple(activity, screen, event)
    }

    @Test
    fun showsTheServersEventSharesItsLinkAndOpensItsGallery() {
        val (activity, screen, event) = open()
        assertTrue(screen.texts().toString(), screen.has("Garden party") && screen.has("View Media (0)"))
        screen.click("Share")
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(event.inviteUrl))
        screen.click("View Media (0)")
        assertEquals(true, screen.has("gallery ${event.id}"))
    }
}
