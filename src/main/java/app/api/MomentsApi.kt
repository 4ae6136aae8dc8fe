/*
 * Talks to the event server over HTTP with OkHttp and kotlinx.serialization. Every endpoint method
 * builds a JSON body and goes through request, which adds the saved session token and turns
 * non-2xx answers into ApiException; call then decodes the answer with a shared Json that ignores
 * unknown keys. TokenStore keeps the session, and loginWithGoogle writes the token that every
 * later request sends. Cover uploads take three steps: an init call that returns an upload
 * address, a raw PUT to that address, then a complete call. The companion keeps one client per
 * application context.
 */
package app.api

import android.content.Context
import android.net.Uri
import com.quareno.android.data.AppVersion
import com.quareno.android.data.CoverCompleteBody
import com.quareno.android.data.CoverInitBody
import com.quareno.android.data.CoverInitResponse
import com.quareno.android.data.DeletedResponse
import com.quareno.android.data.Event
import com.quareno.android.data.EventCreate
import com.quareno.android.data.EventLists
import com.quareno.android.data.IdsBody
import com.quareno.android.data.JoinBody
import com.quareno.android.data.LoginResponse
import com.quareno.android.data.MediaInitBody
import com.quareno.android.data.MediaInitResponse
import com.quareno.android.data.MediaList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source
import java.io.InputStream
import java.time.LocalDate
import java.time.ZoneId

/** Same client under the name the create screen and the sync check use. */
typealias ApiClient = MomentsApi

/** A non-2xx answer of the server; code 401 means the session has expired. */
class ApiException(val code: Int, message: String) : Exception(message)

/** The session store: token and user under one SharedPreferences file. */
class TokenStore(context: Context) {
    /**
     * MODE_PRIVATE keeps this file to the app; the token and user live here, while the server
     * address sits in a separate file.
     */
    private val sp = context.getSharedPreferences("moments_auth", Context.MODE_PRIVATE)

    fun getString(key: String): String? = sp.getString(key, null)

    /** A null value removes the key. */
    fun put(key: String, value: Any?) {
        // Values are stored as text through toString; apply writes in the background, so getString
        // sees the change at once even though it may reach disk later.
        sp.edit().apply { if (value == null) remove(key) else putString(key, value.toString()) }.apply()
    }
}

/**
 * The server client. The server address is read on every request from the SharedPreferences file
 * "moments_settings", key "server" (for example "http://127.0.0.1:8080").
 */
class MomentsApi private constructor(private val ctx: Context) {
    /**
     * Created once per client; storage returns this same object under a second name.
     */
    val prefs = TokenStore(ctx)
    val storage get() = prefs

    /**
     * One OkHttpClient per MomentsApi, shared by request and uploadToUrl so they use the same
     * connection pool.
     */
    private val http = OkHttpClient()
    private val jsonType = "application/json".toMediaType()

    /** Sends one request with the session token and returns the body text. */
    suspend fun request(method: String, path: String, body: String?): String = withContext(Dispatchers.IO) {
        // Read on every call rather than cached, so a changed setting takes effect with the next
        // request; with no address set, the call fails with code 0 before any network work.
        val server = ctx.getSharedPreferences("moments_settings", Context.MODE_PRIVATE).getString("server", null)
            ?: throw ApiException(0, "Sunucu adresi ayarlanmamış")
        // trimEnd prevents a double slash when the saved address ends in /. GET and DELETE without
        // a body send none, while other methods get an empty body because OkHttp rejects POST, PUT
        // and PATCH without one.
        val builder = Request.Builder().url(server.trimEnd('/') + path)
            .method(method, body?.toRequestBody(jsonType) ?: if (method == "GET" || method == "DELETE") null else ByteArray(0).toRequestBody())
        // No header is sent while signed out; the token comes from loginWithGoogle.
        prefs.getString("token")?.let { builder.header("Authorization", "Bearer $it") }
        // execute blocks the thread, which is why the whole call runs on Dispatchers.IO; use
        // closes the response afterwards.
        http.newCall(builder.build()).execute().use { r ->
            val text = r.body?.string().orEmpty()
            if (!r.isSuccessful) {
                // Takes the "error" field of a JSON error body; a body that is not JSON or lacks
                // the field yields null instead of throwing.
                val error = runCatching { json.parseToJsonElement(text).jsonObject["error"]?.jsonPrimitive?.content }.getOrNull()
                // The message falls back from the error field to the status text to "HTTP <code>":
                // a 404 with body {"error":"x"} gives ApiException(404, "x"), and a 404 with an
                // empty body and empty status text gives "HTTP 404".
                throw ApiException(r.code, error ?: r.message.ifEmpty { "HTTP ${r.code}" })
            }
            text
        }
    }

    /**
     * Decodes with the shared Json, so extra server fields are ignored, while a missing field that
     * has no default throws.
     */
    private suspend inline fun <reified T> call(method: String, path: String, body: String? = null): T =
        json.decodeFromString(request(method, path, body))

    /** Signs in at the server with a Google ID token; keeps the token and the user. */
    suspend fun loginWithGoogle(idToken: String): LoginResponse {
        // The token and user are saved only after decoding succeeds, so a failed login leaves the
        // previous session in place.
        val login: LoginResponse = call("POST", "/api/auth/google", buildJsonObject { put("idToken", idToken) }.toString())
        prefs.put("token", login.token)
        prefs.put("user", json.encodeToString(login.user))
        return login
    }

    suspend fun getEventLists(): EventLists = call("GET", "/api/events")

    /** Owned and joined events in one list, for the media tab. */
    suspend fun listEvents(): List<Event> = getEventLists().let { (it.owned + it.joined).distinctBy { e -> e.id } }

    /** An event by its id or its invite code. */
    suspend fun getEvent(eventId: String): Event = call("GET", "/api/events/$eventId")

    suspend fun createEvent(body: EventCreate): Event = call("POST", "/api/events", json.encodeToString(body))

    /** Creates the event, then uploads the cover if one is given (init, PUT, complete). */
    suspend fun createEvent(
        title: String, description: String, date: LocalDate, startTime: String, endTime: String,
        coverUri: Uri?, isPublic: Boolean, allowedEmails: List<String>, context: Context,
    ): Event {
        // The device's current zone id is sent alongside the local date and times, and
        // date.toString() gives the ISO yyyy-MM-dd form.
        val event = createEvent(EventCreate(title, description, date.toString(), startTime, endTime,
            ZoneId.systemDefault().id, isPublic, allowedEmails))
        // Without a cover, the newly created event is returned and nothing is uploaded.
        if (coverUri == null) return event
        val resolver = context.contentResolver
        // The whole image is read into memory on the IO dispatcher, and !! throws when the
        // resolver returns no stream; if any later step fails, the event stays created without its
        // cover.
        val bytes = withContext(Dispatchers.IO) { resolver.openInputStream(coverUri)!!.use { it.readBytes() } }
        // The same byte count goes to initCover and to the PUT, and an unknown type defaults to
        // image/jpeg.
        val init = initCover(event.id, resolver.getType(coverUri) ?: "image/jpeg", bytes.size.toLong())
        uploadToUrl(init.uploadUrl, init.contentType, bytes.size.toLong()) { bytes.inputStream() }
        // The event returned by completeCover replaces the first result.
        return completeCover(event.id, init.key)
    }

    suspend fun deleteEvent(eventId: String) {
        // The answer body is ignored, so only failures surface, as ApiException.
        request("DELETE", "/api/events/$eventId", null)
    }

    /** Joins the event, or changes the mode and Wi-Fi setting of an existing participation. */
    suspend fun setParticipation(eventId: String, mode: String, wifiOnly: Boolean): Event =
        call("PUT", "/api/events/$eventId/participation", json.encodeToString(JoinBody(mode, wifiOnly)))

    /** Changes only the given fields of the own participation. */
    suspend fun updateEvent(eventId: String, mode: String?, state: String?, wifiOnly: Boolean?): Event =
        call("PATCH", "/api/events/$eventId/participation", buildJsonObject {
            // Null arguments are left out of the body, so with all three null the PATCH sends {}.
            mode?.let { put("mode", it) }
            state?.let { put("state", it) }
            wifiOnly?.let { put("wifiOnly", it) }
        }.toString())

    suspend fun updateWifiOnly(eventId: String, wifiOnly: Boolean) = updateEvent(eventId, null, null, wifiOnly)

    suspend fun leaveEvent(context: Context, eventId: String) {
        request("DELETE", "/api/events/$eventId/participation", null)
    }

    suspend fun getEventMedia(eventId: String): MediaList = call("GET", "/api/events/$eventId/media")

    suspend fun listMedia(eventId: String): MediaList = getEventMedia(eventId)

    suspend fun initMedia(eventId: String, body: MediaInitBody): MediaInitResponse =
        call("POST", "/api/events/$eventId/media", json.encodeToString(body))

    suspend fun completeMedia(mediaId: String) {
        request("POST", "/api/media/$mediaId/complete", null)
    }

    suspend fun deleteMedia(eventId: String, ids: List<String>): DeletedResponse =
        call("POST", "/api/events/$eventId/media/delete", json.encodeToString(IdsBody(ids)))

    /**
     * Copies the set into a list in its iteration order.
     */
    suspend fun deleteMedia(eventId: String, ids: Set<String>): DeletedResponse = deleteMedia(eventId, ids.toList())

    suspend fun initCover(eventId: String, mimeType: String, size: Long): CoverInitResponse =
        call("POST", "/api/events/$eventId/cover", json.encodeToString(CoverInitBody(mimeType, size)))

    suspend fun completeCover(eventId: String, key: String): Event =
        call("POST", "/api/events/$eventId/cover/complete", json.encodeToString(CoverCompleteBody(key)))

    /** PUTs the bytes to an upload address the server handed out; it carries no session token. */
    suspend fun uploadToUrl(uploadUrl: String, contentType: String, sizeBytes: Long, opener: () -> InputStream) {
        // The content length is sizeBytes as given. writeTo calls opener anew each time and closes
        // that stream after copying, so a repeated write starts again from the first byte.
        val body = object : RequestBody() {
            override fun contentType() = contentType.toMediaType()
            override fun contentLength() = sizeBytes
            override fun writeTo(sink: BufferedSink) { opener().source().use { sink.writeAll(it) } }
        }
        withContext(Dispatchers.IO) {
            // Unlike request, no Authorization header is added, and a failure reports only the
            // status and never the response body.
            http.newCall(Request.Builder().url(uploadUrl).put(body).build()).execute().use { r ->
                if (!r.isSuccessful) throw ApiException(r.code, r.message.ifEmpty { "HTTP ${r.code}" })
            }
        }
    }

    /** The published version when it is newer than the installed one. */
    private suspend fun newerVersion(): AppVersion? {
        // Goes through request, so this check also sends the session token when one is stored.
        val latest: AppVersion = call("GET", "/api/app/version")
        @Suppress("DEPRECATION")
        val installed = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionCode
        // The deprecated Int versionCode of the installed package is compared, so an equal number
        // counts as not newer.
        return latest.takeIf { it.versionCode > installed }
    }

    companion object {
        /**
         * Shared by every client and by call; ignoreUnknownKeys lets answers carry fields that the
         * data classes lack.
         */
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Volatile because checkAppVersion reads it outside the lock.
         */
        @Volatile private var current: MomentsApi? = null

        /** One client per application. */
        fun get(context: Context): MomentsApi = synchronized(this) {
            val app = context.applicationContext
            // Any Context is reduced to the application context; a client made for a different
            // application context is replaced, and otherwise the stored one is returned.
            current?.takeIf { it.ctx === app } ?: MomentsApi(app).also { current = it }
        }

        fun getInstance(context: Context) = get(context)

        fun instance(context: Context) = get(context)

        /** Null when no client exists yet, nothing newer is published, or the check fails. */
        suspend fun checkAppVersion(): AppVersion? = runCatching { current?.newerVersion() }.getOrNull()
    }
}
