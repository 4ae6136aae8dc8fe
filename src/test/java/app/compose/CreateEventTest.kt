/*
 * Exercises event creation under Robolectric with native graphics and Turkish strings. The first
 * test drives EventCreateScreen inside a two-route NavHost and checks the validation messages for
 * a closed event. It picks a cover through a faked activity result, then confirms that the screen
 * opens the new event. The server must store that event as closed, with lowercased invitees and a
 * cover. The second test calls parseEmailInput directly to check how it splits input, lowercases
 * and deduplicates addresses, and leaves invalid parts in the field with an error.
 */
package app.compose

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.localization.LanguageOption
import app.localization.LanguageStore
import com.quareno.android.Screen
import com.quareno.android.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateEventTest {
    @Test
    fun closedEventNeedsNameAndInviteeThenIsCreatedWithItsCoverAndOpens() {
        // The language is set before composing, so the Turkish labels the test clicks by are the
        // ones shown.
        LanguageStore.current.value = LanguageOption.TR
        StandIn.start()
        val api = StandIn.signIn("host@example.com")
        // A bare ComponentActivity, moved through its lifecycle to resumed, hosts the content.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            NavHost(nav, "create") {
                composable("create") { EventCreateScreen(nav) }
                // The target route shows the id it was opened with, so the test can match it
                // against the server's event.
                composable("event/{id}") { Text("opened " + it.arguments?.getString("id")) }
            }
        }
        val screen = Screen(activity)
        // Clicking the public switch makes the event closed. Submitting with a name but no
        // invitees then shows the missing-invitee message.
        screen.click("Herkese açık").type("Etkinlik adı", "Bahar Şenliği").click("Etkinliği Oluştur")
        assertTrue(screen.has("Kapalı etkinlik için en az bir e-posta ekleyin"))

        val picture = File(activity.cacheDir, "cover.png")
        // A 40 by 30 PNG written to the cache directory is used as the picked picture.
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        screen.click("Duyuru görseli ekle")
        // The cover button starts an activity for a result; the test answers that request with
        // RESULT_OK and the file's URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Addresses left in the field become chips on submit, even when the name is missing.
        screen.type("Etkinlik adı", "").type("Davetli e-postaları", "Ayse@example.com, can@example.com extra@example.com")
        // Submitting with the name cleared turns the field's addresses into chips even though
        // validation fails.
        screen.click("Etkinliği Oluştur")
        // The missing-name message and the chips both show. Addresses are lowercased, so Ayse
        // becomes ayse, and both a comma and a space separate them.
        assertTrue(screen.has("Etkinlik adını yazın") && screen.has("ayse@example.com") && screen.has("extra@example.com"))
        // Clicking the extra chip removes it, then the name is filled in again and the form
        // submitted.
        screen.click("extra@example.com").type("Etkinlik adı", "Bahar Şenliği").click("Etkinliği Oluştur")
        // Polls up to 50 times at 100 ms, about five seconds, for the navigation. The wait does
        // not fail by itself; the assertions below do.
        repeat(50) { if (!screen.has("opened")) Thread.sleep(100) }

        // The host owns exactly one event, the one the screen created.
        val created = runBlocking { api.getEventLists() }.owned.single()
        assertTrue(screen.has("opened " + created.id))
        assertEquals(false, created.isPublic)
        // The invitees are in input order and lowercased, without the removed chip.
        assertEquals(listOf("ayse@example.com", "can@example.com"), created.allowedEmails)
        assertNotNull(created.coverUrl)
    }

    @Test
    fun emailInputIsSplitLowercasedAndDeduplicatedAndKeepsTheInvalidParts() {
        LanguageStore.current.value = LanguageOption.TR
        val input = mutableStateOf("A@x.io; b@x.io\nnot-an-email  a@x.io,,c@y.org")
        val list = mutableStateListOf("c@y.org")
        val error = mutableStateOf<String?>(null)
        parseEmailInput(input, list, error)
        // New addresses follow the existing ones in input order, each once.
        assertEquals(listOf("c@y.org", "a@x.io", "b@x.io"), list.toList())
        // Only the invalid part is left in the field.
        assertEquals("not-an-email", input.value)
        // The error message names that invalid part.
        assertEquals("Geçersiz e-posta: not-an-email", error.value)
    }
}
