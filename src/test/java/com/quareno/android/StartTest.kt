/*
 * Launches MainActivity under Robolectric in Turkish against a fresh StandIn server and checks
 * start-up: welcome, Google sign-in and its refusal, the tabs, logout, language choice, links,
 * notification intents, an expired session, the update offer and closing open camera sessions.
 * Each test picks the account the sign-in returns by writing it to settings, launches, then drives
 * and reads the UI through Screen. waitFor polls because server calls complete off the main
 * thread. The @After step drains the main looper so late responses do not run into the next test.
 */
package com.quareno.android

import android.content.Intent
import android.net.Uri
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.api.MomentsApi
import app.event.DeepLink
import app.event.SelectEvent
import app.localization.LanguageOption
import app.localization.LanguageStore
import app.sync.SyncDatabase
import com.quareno.android.data.AppVersion
import com.quareno.android.data.EventCreate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

/** The app's start, sign-in and intents, driven through MainActivity with the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "tr")
class StartTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and the
     * server setting is rewritten.
     */
    private val server = StandIn.start()
    private val app = RuntimeEnvironment.getApplication()

    private fun chooseAccount(email: String) {
        // Sets the account the Google sign-in answers with on the next click; commit() stores it
        // before launch.
        app.getSharedPreferences("moments_settings", 0).edit().putString("google_account", email).commit()
    }

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup().get()

    private fun Screen.waitFor(text: String): Screen {
        // Returns as soon as the text shows; otherwise fails after 150 tries of 100 ms, about 15
        // s, listing the screen's texts.
        repeat(150) { if (has(text)) return this; Thread.sleep(100) }
        error("no \"$text\" on screen: ${texts()}")
    }

    /** Lets requests still running (the version check) come back, so no work is left for the next test. */
    @After
    fun settle() = repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }

    @Test
    fun freshInstallStartsOnWelcome() {
        val screen = Screen(launch())
        assertTrue(screen.has("Google ile devam et"))
        // The home tab must not show before sign-in.
        assertFalse(screen.has("Ana Sayfa"))
    }

    @Test
    fun signInKeepsTheSessionAndGoesHomeWithTheTabs() {
        chooseAccount("deniz@example.com")
        val screen = Screen(launch()).click("Google ile devam et").waitFor("Ana Sayfa")
        assertTrue(screen.has("Medya") && screen.has("Profil"))
        assertFalse(screen.has("Google ile devam et"))
        // Sign-in leaves a token in MomentsApi's prefs; the logout test checks that it is gone.
        assertNotNull(MomentsApi.get(app).prefs.getString("token"))
    }

    @Test
    fun afterSignInEachTabShowsItsScreen() {
        chooseAccount("deniz@example.com")
        val screen = Screen(launch()).click("Google ile devam et").waitFor("Etkinlik Oluştur")
        // Created straight through the api rather than the UI; the media tab must then list it.
        runBlocking { MomentsApi.get(app).createEvent(EventCreate("Yaz şenliği", "", "2030-06-01", "18:00", "23:00", "UTC", true, emptyList())) }
        screen.click("Medya").waitFor("Yaz şenliği")
        assertFalse(screen.has("Etkinlik Oluştur"))
        screen.click("Profil").waitFor("deniz@example.com")
        // The profile shows the account and the logout button, not event names.
        assertTrue(screen.has("Çıkış yap") && !screen.has("Yaz şenliği"))
        // The hosted section shows once the list holds the event.
        screen.click("Ana Sayfa").waitFor("ETKİNLİKLERİM")
        assertTrue(screen.has("Etkinlik Oluştur"))
    }

    @Test
    fun logoutAsksFirstThenShowsWelcomeAndARestartStaysSignedOut() {
        chooseAccount("deniz@example.com")
        val screen = Screen(launch()).click("Google ile devam et").waitFor("Profil")
        screen.click("Profil").waitFor("Çıkış yap").click("Çıkış yap")
        // Logout first opens a confirmation; the welcome screen must not show yet.
        assertTrue(screen.has("Çıkış yapılsın mı?") && !screen.has("Google ile devam et"))
        // The dialog's button has the same label as the profile's, so last = true picks the
        // dialog's, which comes later in the node list.
        screen.click("Çıkış yap", last = true).waitFor("Google ile devam et")
        assertNull(MomentsApi.get(app).prefs.getString("token"))
        // A new activity after logout still starts on welcome.
        assertTrue(Screen(launch()).has("Google ile devam et"))
    }

    @Test
    fun aRefusedSignInShowsInTheBanner() {
        // An account the server refuses, so the error banner shows and the sign-in button stays.
        chooseAccount("not-an-account")
        val screen = Screen(launch()).click("Google ile devam et").waitFor("Geçersiz Google kimliği")
        assertTrue(screen.has("Google ile devam et"))
    }

    @Test
    fun welcomesLanguageButtonOpensThePickerAndEnglishStaysAfterARestart() {
        // The welcome screen's language button, labelled with the current language.
        val screen = Screen(launch()).click("Türkçe")
        assertTrue(screen.has("Dil seçin"))
        screen.click("English")
        assertTrue(screen.texts().toString(), screen.has("Continue with Google") && !screen.has("Dil seçin"))
        (app as QuareNo).onCreate()
        assertTrue(Screen(launch()).has("Continue with Google"))
    }

    @Test
    fun anInviteLinkOpensItsCode() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/join/K7M2PQ")))
        // The code after /join/ becomes the activity's DeepLink destination.
        assertEquals(DeepLink("K7M2PQ"), activity.destination.value)
    }

    @Test
    fun notificationIntentsOpenTheEventOrItsSelection() {
        chooseAccount("deniz@example.com")
        // Kept as a controller so newIntent can deliver later intents to the same activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val screen = Screen(controller.get()).click("Google ile devam et").waitFor("Etkinlik Oluştur")
        val id = runBlocking { MomentsApi.get(app).createEvent(EventCreate("Yaz şenliği", "", "2030-06-01", "18:00", "23:00", "UTC", true, emptyList())) }.id
        // eventId with open=select routes to the selection screen for that event.
        controller.newIntent(Intent().putExtra("eventId", id).putExtra("open", "select"))
        assertEquals(SelectEvent(id), controller.get().destination.value)
        screen.waitFor("Seç ve Gönder")
        // open=event goes to the event screen instead.
        controller.newIntent(Intent().putExtra("eventId", id).putExtra("open", "event"))
        screen.waitFor("Medyayı Gör")
        // An intent without a destination leaves the screen where it is.
        controller.newIntent(Intent(Intent.ACTION_MAIN))
        assertTrue(screen.waitFor("Medyayı Gör").has("Yaz şenliği"))
    }

    @Test
    fun anExpiredSessionAsksToSignInAgain() {
        chooseAccount("deniz@example.com")
        StandIn.signIn("deniz@example.com")
        // Sessions made before launch stop being valid, so start-up must show the session-closed
        // sheet.
        server.expireSessions()
        val screen = Screen(launch()).waitFor("Moments oturumu kapandı")
        screen.click("Google ile devam et")
        // Passes once the sheet goes away within about 5 s; otherwise fails with the screen's
        // texts.
        repeat(50) { if (!screen.has("Moments oturumu kapandı")) return; Thread.sleep(100) }
        error("the sheet stayed: ${screen.texts()}")
    }

    @Test
    fun aNewerVersionOffersTheUpdate() {
        // The server reports a newer version with an update link.
        server.latestVersion = AppVersion(2, "1.1", "https://app.example/update")
        val activity = launch()
        Screen(activity).waitFor("Güncelleme Mevcut").click("Güncelle")
        // Update starts an activity for the link, after which the dialog is gone.
        assertEquals("https://app.example/update", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(Screen(activity).has("Güncelleme Mevcut"))
    }

    @Test
    fun comingToTheForegroundClosesOpenCameraSessions() {
        // Android runs the manifest's androidx.startup provider (process lifecycle, WorkManager)
        // before the app; Robolectric does not, so the test does.
        SyncDatabase.instance = null
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val db = SyncDatabase.getInstance(app).writableDatabase
        // A session with fromMs set and no toMs counts as open, as the query below reads it.
        db.execSQL("INSERT INTO sessions(eventId, fromMs) VALUES (?, ?)", arrayOf<Any>("e1", 1L))
        fun open() = db.rawQuery("SELECT id FROM sessions WHERE toMs IS NULL", null).use { it.count }
        launch()
        // Launching brings the app to the foreground; the test passes once no session lacks toMs,
        // within about 5 s.
        repeat(50) { if (open() == 0) return; Thread.sleep(100) }
        error("the camera session stayed open")
    }

    @Test
    fun languageIsTheSavedOneThenTheDevicesThenEnglish() {
        val quareNo = app as QuareNo
        val prefs = app.getSharedPreferences("moments_settings", 0)
        // Any language but English, so each step's expected result differs from the one before.
        val other = LanguageOption.entries.first { it != LanguageOption.EN }
        val device = Locale.getDefault()
        try {
            Locale.setDefault(Locale(other.code))
            // A saved language wins over the device locale.
            prefs.edit().putString("lang", LanguageOption.EN.code).commit()
            quareNo.onCreate()
            assertEquals(LanguageOption.EN, LanguageStore.current.value)
            // An unknown saved code falls back to the device locale.
            prefs.edit().putString("lang", "xx").commit()
            quareNo.onCreate()
            assertEquals(other, LanguageStore.current.value)
            // An unknown device locale falls back to English.
            Locale.setDefault(Locale("xx"))
            quareNo.onCreate()
            assertEquals(LanguageOption.EN, LanguageStore.current.value)
        } finally {
            // Restores the JVM's default locale for later tests.
            Locale.setDefault(device)
        }
    }
}
