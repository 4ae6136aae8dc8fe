/*
 * Serves the app's API from maps held in memory on a loopback port, so no data outlives the
 * instance. It answers one request at a time under the server's lock, and a client reads url only
 * after start.
 */
package standin

import com.quareno.android.data.AppVersion
import com.quareno.android.data.CoverCompleteBody
import com.quareno.android.data.CoverInitBody
import com.quareno.android.data.CoverInitResponse
import com.quareno.android.data.DeletedResponse
import com.quareno.android.data.Event
import com.quareno.android.data.EventCreate
import com.quareno.android.data.EventLists
import com.quareno.android.data.IdsBody
import com.quareno.android.data.LoginResponse
import com.quareno.android.data.MediaInitBody
import com.quareno.android.data.MediaInitResponse
import com.quareno.android.data.MediaItem
import com.quareno.android.data.MediaList
import com.quareno.android.data.Participation
import com.quareno.android.data.User
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Stands in for the app's REST server (app.api.MomentsApi's counterpart): an in-process HTTP server
 * on a free loopback port, keeping users, sessions, events, participations, media, covers and
 * uploaded bytes in memory. The Google ID token a client signs in with is the account's e-mail.
 */
class StandInServer {
    private class Account(val user: User)
    private class Ev(val id: String, val code: String, val owner: Account, val body: EventCreate) {
        var coverKey: String? = null
        val participants = LinkedHashMap<Account, JsonObject>()
    }
    private class Media(val id: String, val ev: Ev, val owner: Account, val body: MediaInitBody, val key: String, val thumbKey: String?) {
        var done = false
    }
    private class Upload(val type: String, val size: Long) { var bytes: ByteArray? = null }
    private class Fail(val code: Int, message: String) : Exception(message)

    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val accounts = HashMap<String, Account>()
    private val sessions = HashMap<String, Account>()
    private val events = LinkedHashMap<String, Ev>()
    private val media = LinkedHashMap<String, Media>()
    private val uploads = HashMap<String, Upload>()

    /** The version the server publishes; null publishes none. */
    var latestVersion: AppVersion? = null

    val url: String get() = "http://127.0.0.1:${http.address.port}"

    fun start(): StandInServer {
        http.createContext("/") { ex -> synchronized(this) { answer(ex) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** Ends every session: the next call with an old token gets 401. */
    fun expireSessions() = synchronized(this) { sessions.clear() }

    private fun answer(ex: HttpExchange) {
        var type = "application/json"
        val (code, bytes) = try {
            val reply = route(ex, ex.requestURI.path.split('/').filter { it.isNotEmpty() })
            if (reply is Upload) { type = reply.type; 200 to reply.bytes!! } else 200 to reply.toString().toByteArray()
        } catch (e: Fail) {
            e.code to """{"error":${json.encodeToString(e.message)}}""".toByteArray()
        } catch (e: Exception) {
            400 to """{"error":${json.encodeToString(e.toString())}}""".toByteArray()
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        ex.responseBody.use { it.write(bytes) }
    }

    private inline fun <reified T> ok(value: T) = json.encodeToString(value)

    private fun route(ex: HttpExchange, p: List<String>): Any {
        val method = ex.requestMethod
        val input = lazy { ex.requestBody.readBytes() }
        val text = { input.value.decodeToString() }
        if (p.size == 3 && p[1] == "auth" && p[2] == "google" && method == "POST") {
            // A real Google ID token is a signed JWT whose signature, audience and expiry are
            // checked before its e-mail claim is trusted; this code checks none of these. It only
            // trims and lowercases the value, so any string containing @ signs in as that address
            // and creates the account the first time it is used.
            val email = json.parseToJsonElement(text()).jsonObject["idToken"]!!.jsonPrimitive.content.trim().lowercase()
            if ('@' !in email) throw Fail(401, "Geçersiz Google kimliği")
            val account = accounts.getOrPut(email) { Account(User(newId(), email, email.substringBefore('@'))) }
            val token = newId()
            sessions[token] = account
            return ok(LoginResponse(token, account.user))
        }
        if (p.size == 3 && p[1] == "app" && p[2] == "version") return ok(latestVersion ?: throw Fail(404, "Sürüm yok"))
        if (p.size == 3 && p[1] == "uploads") {
            val upload = uploads[p[2]] ?: throw Fail(404, "Yükleme adresi yok")
            if (method == "PUT") { upload.bytes = input.value; return "{}" }
            if (upload.bytes == null) throw Fail(404, "Henüz yüklenmedi")
            return upload
        }
        val me = sessions[ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")] ?: throw Fail(401, "Oturum süresi doldu")
        if (p.size == 2 && p[1] == "events") {
            if (method == "GET") return ok(EventLists(
                events.values.filter { it.owner == me }.map { dto(it, me) },
                events.values.filter { it.owner != me && me in it.participants }.map { dto(it, me) }))
            val body = json.decodeFromString<EventCreate>(text())
            if (body.name.isBlank()) throw Fail(422, "Etkinlik adı gerekli")
            window(body)
            val ev = Ev(newId(), newCode(), me, body)
            events[ev.id] = ev
            return ok(dto(ev, me))
        }
        val ev = p.getOrNull(2)?.let { key -> events[key] ?: events.values.find { it.code.equals(key, true) } }
        if (p.size >= 3 && p[1] == "events" && ev == null) throw Fail(404, "Etkinlik bulunamadı")
        val owner = ev?.owner == me
        if (ev != null) when (p.drop(3).joinToString("/") + " " + method) {
            " GET" -> return ok(dto(ev, me))
            " DELETE" -> {
                if (!owner) throw Fail(403, "Yalnızca sahibi silebilir")
                events.remove(ev.id)
                media.values.filter { it.ev == ev }.forEach { remove(it) }
                return "{}"
            }
            "participation PUT", "participation PATCH" -> {
                if (!canJoin(ev, me)) throw Fail(403, "Bu etkinlik yalnızca davetlilere açık")
                val old = ev.participants[me]
                if (old == null && method == "PATCH") throw Fail(404, "Katılım yok")
                ev.participants[me] = JsonObject(old.orEmpty() + json.parseToJsonElement(text()).jsonObject)
                return ok(dto(ev, me))
            }
            "participation DELETE" -> {
                ev.participants.remove(me) ?: throw Fail(404, "Katılım yok")
                return "{}"
            }
            "media GET" -> {
                member(ev, me)
                val items = media.values.filter { it.ev == ev && it.done }
                val d = dto(ev, me)
                return ok(MediaList(ev.id, d.role, d.deleteAt, d.status, items.sumOf { it.body.size }, items.map { item(it, me) }))
            }
            "media POST" -> {
                member(ev, me)
                val body = json.decodeFromString<MediaInitBody>(text())
                media.values.find { it.ev == ev && it.done && it.body.sha256 == body.sha256 }?.let { return ok(MediaInitResponse(true, it.id)) }
                val m = Media(newId(), ev, me, body, newUpload(body.mimeType, body.size), if (body.hasThumb) newUpload("image/jpeg", -1) else null)
                media[m.id] = m
                return ok(MediaInitResponse(false, m.id, uploadUrl(m.key), body.mimeType, m.thumbKey?.let { uploadUrl(it) }))
            }
            "media/delete POST" -> {
                val items = json.decodeFromString<IdsBody>(text()).ids.mapNotNull { media[it]?.takeIf { m -> m.ev == ev } }
                if (!owner && items.any { it.owner != me }) throw Fail(403, "Yalnızca kendi medyanızı silebilirsiniz")
                items.forEach { remove(it) }
                return ok(DeletedResponse(items.size))
            }
            "cover POST", "cover/complete POST" -> {
                if (!owner) throw Fail(403, "Yalnızca sahibi kapak ekleyebilir")
                if (p.size == 4) {
                    val body = json.decodeFromString<CoverInitBody>(text())
                    val key = newUpload(body.mimeType, body.size)
                    return ok(CoverInitResponse(key, uploadUrl(key), body.mimeType))
                }
                ev.coverKey = uploaded(json.decodeFromString<CoverCompleteBody>(text()).key)
                return ok(dto(ev, me))
            }
        }
        val m = if (p.size == 4 && p[1] == "media" && p[3] == "complete" && method == "POST") media[p[2]] else null
        if (m == null || m.owner != me) throw Fail(404, "Bulunamadı: $method ${ex.requestURI.path}")
        uploaded(m.key)
        m.done = true
        return ok(item(m, me))
    }

    private fun canJoin(ev: Ev, a: Account) =
        ev.owner == a || ev.body.isPublic || ev.body.allowedEmails.any { it.equals(a.user.email, true) }

    private fun member(ev: Ev, a: Account) {
        if (ev.owner != a && a !in ev.participants) throw Fail(403, "Etkinliğe katılmadınız")
    }

    /** Start, end (the next day when not after the start) and deletion, 30 days after the end. */
    private fun window(b: EventCreate): List<ZonedDateTime> {
        val zone = ZoneId.of(b.tz)
        val start = ZonedDateTime.of(LocalDate.parse(b.date), LocalTime.parse(b.startTime), zone)
        val end = ZonedDateTime.of(LocalDate.parse(b.date), LocalTime.parse(b.endTime), zone).let { if (it.isAfter(start)) it else it.plusDays(1) }
        return listOf(start, end, end.plusDays(30))
    }

    private fun dto(ev: Ev, a: Account): Event {
        val b = ev.body
        val (start, end, delete) = window(b).map { it.toInstant() }
        val now = Instant.now()
        val status = when {
            now.isAfter(delete) -> "expired"
            now.isAfter(end) -> "ended"
            now.isBefore(start) -> "upcoming"
            else -> "live"
        }
        return Event(ev.id, b.name, b.description, b.date, b.startTime, b.endTime, b.tz, start.toString(), end.toString(),
            delete.toString(), b.isPublic, ev.code, "$url/join/${ev.code}", ev.coverKey?.let { uploadUrl(it) },
            ev.owner.user.name.orEmpty(), if (ev.owner == a) "owner" else "guest", status, 30,
            ev.participants[a]?.let { json.decodeFromJsonElement(Participation.serializer(), it) },
            if (ev.owner == a) b.allowedEmails else emptyList(), media.values.count { it.ev == ev && it.done },
            ev.participants.size, canJoin(ev, a), a in ev.participants)
    }

    private fun item(m: Media, a: Account) = MediaItem(m.id, m.body.mimeType, m.body.mimeType.startsWith("video/"),
        m.body.size, m.body.takenAt, m.owner.user.name.orEmpty(), m.owner == a, m.body.fileName, m.body.durationMs,
        m.thumbKey?.takeIf { uploads[it]?.bytes != null }?.let { uploadUrl(it) }, uploadUrl(m.key), uploadUrl(m.key))

    private fun remove(m: Media) {
        media.remove(m.id)
        uploads.remove(m.key)
        m.thumbKey?.let { uploads.remove(it) }
    }

    private fun newId() = UUID.randomUUID().toString()

    private fun newCode() = generateSequence { (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("") }
        .first { code -> events.values.none { it.code == code } }

    private fun newUpload(type: String, size: Long) = newId().also { uploads[it] = Upload(type, size) }

    private fun uploadUrl(key: String) = "$url/api/uploads/$key"

    /** The key, once its bytes are in and match the declared size. */
    private fun uploaded(key: String): String {
        val upload = uploads[key] ?: throw Fail(404, "Yükleme yok")
        val bytes = upload.bytes ?: throw Fail(409, "Dosya henüz yüklenmedi")
        if (upload.size >= 0 && bytes.size.toLong() != upload.size) throw Fail(422, "Boyut uyuşmuyor")
        return key
    }
}
