package app.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.api.MomentsApi
import app.sync.SyncDatabase
import com.quareno.android.Screen
import com.quareno.android.StandIn
import com.quareno.android.data.EventCreate
import com.quareno.android.sync.EngineHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import android.os.PowerManager
import java.time.LocalDate

/** Joining an event: the ways in from home, the invitation, the set-up and the start of the sync. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class JoinTest {
    private val server = StandIn.start()

    @Before fun setUp() = EngineHost.setUp()
    @After fun tearDown() = EngineHost.tearDown()

    /** Home's ways in and the join routes as the route table registers them; the sync screen is a marker. */
    private fun launch(): Screen {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { Column { SetupScreens.InviteEntry(nav) } }
                composable("join/{code}") { PermissionScreens.EventInviteScreen(nav, it.arguments!!.getString("code")!!) }
                composable("setup/{code}?edit={edit}", listOf(navArgument("edit") { type = NavType.BoolType; defaultValue = false })) {
                    PermissionScreens.SyncModeScreen(nav, it.arguments!!.getString("code")!!, it.arguments!!.getBoolean("edit"))
                }
                composable("guest/{id}") { Text("sync " + it.arguments!!.getString("id")) }
            }
        }
        return Screen(activity)
    }

    private fun Screen.waitFor(text: String): Screen {
        repeat(100) { if (has(text)) return this; Thread.sleep(100) }
        error("no \"$text\" on screen: ${texts()}")
    }

    /** A closed event of host@example.com, starting tomorrow, open to [invitee]. */
    private fun closedEvent(invitee: String) = runBlocking {
        StandIn.signIn("host@example.com").createEvent(EventCreate("Düğün", "", LocalDate.now().plusDays(1).toString(),
            "18:00", "23:00", "Europe/Istanbul", false, listOf(invitee)))
    }

    private fun Screen.enterCode(code: String) = click("Davet kodunu elle gir").type("Davet kodu", code).click("Devam")

    @Test
    fun anInvitedGuestJoinsByCodeAndLandsOnTheSyncScreen() {
        val ev = closedEvent("guest@example.com")
        StandIn.signIn("guest@example.com")
        val screen = launch().enterCode(ev.code).waitFor("Düğün").click("Devam").click("Devam")
        screen.click("Uygulama içi").click("Sadece Wi\u2011Fi varken senkron et").click("Devam")
        screen.click("Senkronu başlat").waitFor("sync " + ev.id)
        val local = SyncDatabase.getDatabase(EngineHost.app).getEventById(ev.id)!!
        assertEquals("in_app" to true, local.mode to local.wifiOnly)
        val participation = runBlocking { MomentsApi.get(EngineHost.app).getEvent(ev.id) }.participation!!
        assertEquals("in_app" to true, participation.mode to participation.wifiOnly)
    }

    @Test
    fun backgroundModeStartsOnlyWithTheBatteryExemption() {
        val ev = closedEvent("guest@example.com")
        StandIn.signIn("guest@example.com")
        val screen = launch().enterCode(ev.code).waitFor("Düğün").click("Devam").click("Devam").click("Devam")
        screen.click("Senkronu başlat").waitFor("Pil kısıtlamasını kaldır")
        assertNull(SyncDatabase.getDatabase(EngineHost.app).getEventById(ev.id))
        screen.click("Vazgeç")
        shadowOf(EngineHost.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(EngineHost.app.packageName, true)
        screen.click("Senkronu başlat").waitFor("Pil kısıtlamasını kaldır").click("Vazgeç")
        // The event starts tomorrow, more than two minutes away: exact alarms are needed as well.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        screen.click("Senkronu başlat").waitFor("sync " + ev.id)
        assertEquals("background", SyncDatabase.getDatabase(EngineHost.app).getEventById(ev.id)!!.mode)
    }

    @Test
    fun anUninvitedUserGetsTheInviteOnlyCardAndAMalformedCodeGoesNowhere() {
        val ev = closedEvent("someone@example.com")
        StandIn.signIn("guest@example.com")
        val screen = launch().enterCode("not a code!")
        assertTrue(screen.has("Davet kodu"))
        screen.click("Vazgeç").enterCode(ev.code).waitFor("Bu etkinlik davetlilere özel")
        assertFalse(screen.has("Devam"))
    }
}
