/*
 * Drives the API client against the server StandIn.start provides, under Robolectric. The tests
 * cover creating, listing, finding and deleting events, invitee-only joining and leaving, and the
 * two-step media upload with duplicate detection and host deletion. They also cover creating an
 * event with a cover, version checks and expired sessions. Each test signs in clients by email
 * through StandIn.signIn and reads results back through the same API. The code helper turns a
 * thrown ApiException into its status, and a success into 0, so a failure status can be asserted
 * in one line.
 */
package app.api

import android.net.Uri
import com.quareno.android.StandIn
import com.quareno.android.data.AppVersion
import com.quareno.android.data.EventCreate
import com.quareno.android.data.MediaInitBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MomentsApiTest {
    /**
     * Shared by the tests of this instance; latestVersion and expireSessions below change what it
     * answers.
     */
    private val server = StandIn.start()
    /**
     * Gives the cover test a cacheDir to write its file in.
     */
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Every event shares its name, the date 2030-06-01, 18:00 to 02:00 and Europe/Istanbul; only
     * visibility and invitees vary.
     */
    private fun event(isPublic: Boolean, vararg invitees: String) =
        EventCreate("Düğün", "", "2030-06-01", "18:00", "02:00", "Europe/Istanbul", isPublic, invitees.toList())

    /**
     * Gives 0 when the block completes and the ApiException's code when it throws one; any other
     * exception still fails the test.
     */
    private fun code(block: suspend () -> Unit) = try { runBlocking { block() }; 0 } catch (e: ApiException) { e.code }

    @Test
    fun eventsAreCreatedListedFoundByCodeAndDeleted() = runBlocking {
        val api = StandIn.signIn("host@example.com")
        val created = api.createEvent(event(true))
        // The 02:00 end is not after the 18:00 start, so it falls on 2 June. Istanbul is three
        // hours ahead of UTC, so 02:00 there is 23:00Z on 1 June.
        assertEquals("2030-06-01T23:00:00Z", created.endAt)
        assertEquals(listOf(created.id), api.getEventLists().owned.map { it.id })
        // The lookup works by code as well as by id, and tells the creator their role is owner.
        assertEquals("owner", api.getEvent(created.code).role)
        api.deleteEvent(created.id)
        // After deletion, a lookup by id answers 404.
        assertEquals(404, code { api.getEvent(created.id) })
    }

    @Test
    fun onlyInviteesJoinAndLeavingEndsTheParticipation() = runBlocking {
        // The invitee is stored with a capital G. The guest below signs in lowercase and can still
        // join, so invitee matching ignores case.
        val id = StandIn.signIn("host@example.com").createEvent(event(false, "Guest@example.com")).id
        val outsider = StandIn.signIn("other@example.com")
        // An uninvited user can read the closed event but sees canJoin as false, and a join
        // attempt gets 403.
        assertFalse(outsider.getEvent(id).canJoin)
        assertEquals(403, code { outsider.setParticipation(id, "background", true) })
        val guest = StandIn.signIn("guest@example.com")
        // Joins in background mode with Wi-Fi only on, then switches Wi-Fi only off; the server
        // reports the change.
        guest.setParticipation(id, "background", true)
        guest.updateWifiOnly(id, false)
        assertEquals("guest", guest.getEventLists().joined.single().role)
        assertFalse(guest.getEvent(id).participation!!.wifiOnly)
        (guest as network.ApiClient).request("DELETE", "/api/events/$id/participation", null)
        assertTrue(guest.getEventLists().joined.isEmpty())
    }

    @Test
    fun mediaIsUploadedOnceAndDeletedByTheHost() = runBlocking {
        val id = StandIn.signIn("host@example.com").createEvent(event(true)).id
        val guest = StandIn.signIn("guest@example.com")
        // The guest joins in live mode before uploading.
        guest.setParticipation(id, "live", false)
        val bytes = "jpeg bytes".toByteArray()
        val body = MediaInitBody("ab12", bytes.size.toLong(), "image/jpeg", "2030-06-01T16:00:00Z", "a.jpg", false)
        val init = guest.initMedia(id, body)
        // Init returns a media id, an upload URL and a content type. Completing before any bytes
        // are uploaded answers 409.
        assertEquals(409, code { guest.completeMedia(init.mediaId) })
        // The bytes go straight to the returned URL; the lambda supplies a fresh stream of them.
        guest.uploadToUrl(init.uploadUrl!!, init.contentType!!, bytes.size.toLong()) { bytes.inputStream() }
        guest.completeMedia(init.mediaId)
        // A second init with the same body is reported as a duplicate.
        assertTrue(guest.initMedia(id, body).duplicate)
        val item = guest.getEventMedia(id).items.single()
        assertTrue(item.mine)
        // The item's URL serves back exactly the uploaded bytes.
        assertArrayEquals(bytes, URL(item.url).readBytes())
        // The host is cast to AppGraph for deleteMedia and listMedia. Deleting the one item
        // reports 1 and leaves the list empty.
        val host = StandIn.signIn("host@example.com") as app.gallery.data.AppGraph
        assertEquals(1, host.deleteMedia(id, setOf(item.id)).deleted)
        assertTrue(host.listMedia(id).items.isEmpty())
    }

    @Test
    fun createWithCoverUploadsTheCover() = runBlocking {
        // Cast to ApiClient for the createEvent overload that takes a LocalDate, a cover Uri and a
        // Context.
        val api = StandIn.signIn("host@example.com") as ApiClient
        val file = File(ctx.cacheDir, "cover.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The cover is read from a file URI in the cache directory. The 22:00 end is after the
        // start, so there is no next-day roll.
        val event = api.createEvent("Düğün", "", LocalDate.of(2030, 6, 1), "18:00", "22:00", Uri.fromFile(file), true, emptyList(), ctx)
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(event.coverUrl).readBytes())
        // A later lookup returns the same cover URL that creation gave.
        assertEquals(event.coverUrl, api.getEvent(event.id).coverUrl)
    }

    @Test
    fun onlyANewerVersionIsOffered() = runBlocking {
        StandIn.signIn("host@example.com")
        // With a latest version of code 1, checkAppVersion returns it.
        server.latestVersion = AppVersion(1, "1.1", "${server.url}/download")
        assertEquals("1.1", MomentsApi.checkAppVersion()?.versionName)
        server.latestVersion = AppVersion(0, "1.0", "${server.url}/download")
        // With code 0 the answer is null, so only a code above the installed one is offered.
        assertNull(MomentsApi.checkAppVersion())
    }

    @Test
    fun anExpiredSessionAnswers401() {
        val api = StandIn.signIn("host@example.com")
        // expireSessions makes the client's existing session answer 401.
        server.expireSessions()
        assertEquals(401, code { api.getEventLists() })
        // A fresh sign-in works again, so code gives 0.
        assertEquals(0, code { StandIn.signIn("host@example.com").getEventLists() })
    }
}
