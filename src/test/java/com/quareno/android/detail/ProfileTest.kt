/*
 * Drives the profile screen through a real activity and navigation host against StandIn with
 * EngineHost's sync store behind it. open() composes a two-route graph that starts on "profile",
 * so confirming a logout can be seen as a jump to the "welcome" route. Each test sets up
 * EngineHost first, then the English language, then StandIn and a signed-in client. The tests
 * cover three things: logging out stops every local event sync and clears the session, each link
 * fires its system intent, and picking a language saves it and changes the labels.
 */
package com.quareno.android.detail

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.ViewModelAction
import app.api.MomentsApi
import app.localization.LanguageOption
import app.localization.LanguageStore
import app.screens.ProfileScreen
import app.sync.EventSync
import com.quareno.android.Screen
import com.quareno.android.StandIn
import com.quareno.android.sync.EngineHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile (job 8): the account, the language picker, and logging out, which stops every sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileTest {
    private lateinit var api: MomentsApi
    /**
     * Shared with the screen's action object, so after logout the test can read false here without
     * going through the UI.
     */
    private val loggedIn = mutableStateOf<Any?>(true)

    @Before fun setUp() {
        EngineHost.setUp()
        LanguageStore.current.value = LanguageOption.EN
        StandIn.start()
        // The returned client is the same one the screen uses, so its prefs show whether logout
        // removed the token.
        api = StandIn.signIn("ann@example.com")
    }

    @After fun tearDown() = EngineHost.tearDown()

    private fun open(): Screen {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "profile") {
                composable("welcome") { Text("welcome") }
                // The route names must match what the screen navigates to after logout, or the
                // "welcome" check at the end cannot pass.
                composable("profile") { ProfileScreen(ViewModelAction(api, nav, loggedIn, 1)) }
            }
        }
        return Screen(activity).idle()
    }

    @Test
    fun logoutAsksThenStopsEverySyncAndShowsWelcome() {
        val now = System.currentTimeMillis()
        // Two events whose window runs from now to one hour later, inserted as "auto", so both are
        // running syncs that logout has to stop.
        listOf("a", "b").forEach { EventSync.insertEvent(EngineHost.app, EngineHost.event(it, now, now + 3_600_000), "auto", false) }
        val screen = open()
        assertTrue(screen.texts().toString(), screen.has("ann@example.com"))
        screen.click("Log out")
        // The first click only opens the confirmation; the event is still ACTIVE below, which
        // shows nothing stops before the user confirms.
        assertTrue(screen.has("Log out?") && screen.has("Event syncs on this device will also be turned off."))
        assertEquals("ACTIVE", EngineHost.local("a").state)
        // last = true picks the dialog's button rather than the profile row with the same label.
        screen.click("Log out", last = true)
        assertTrue(screen.has("welcome"))
        assertEquals(listOf("STOPPED", "STOPPED"), listOf("a", "b").map { EngineHost.local(it).state })
        // A null token after the dialog shows logout also drops the stored session, not just the
        // screen state.
        assertNull(api.prefs.getString("token"))
        assertEquals(false, loggedIn.value)
    }

    @Test
    fun eachLinkSendsItsIntent() {
        val screen = open()
        val shadow = org.robolectric.Shadows.shadowOf(EngineHost.app)
        // Clicks the label, then pops the next activity started on the application's shadow, so
        // each call reads only the intent that this click produced.
        fun sent(label: String): android.content.Intent = screen.click(label).let { shadow.nextStartedActivity }
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, sent("Notification settings").action)
        assertEquals("https://app.example/privacy", sent("Privacy Policy").dataString)
        assertEquals("https://app.example/terms", sent("Terms of Use").dataString)
        val settings = sent("Open app settings")
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + EngineHost.app.packageName, settings.dataString)
    }

    @Test
    fun languagePickerSavesTheLanguageAndChangesTheTexts() {
        val screen = open()
        screen.click("Language")
        screen.click("Türkçe")
        // The choice is read back from the "moments_settings" preferences under "lang", the same
        // file the sync tests use for the server address.
        assertEquals("tr", EngineHost.app.getSharedPreferences("moments_settings", Context.MODE_PRIVATE).getString("lang", null))
        assertTrue(screen.texts().toString(), screen.has("Çıkış yap") && !screen.has("Log out"))
    }
}
