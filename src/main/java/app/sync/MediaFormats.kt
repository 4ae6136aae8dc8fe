package app.sync

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Converts epochMillis to an ISO-8601 UTC timestamp string. */
fun formatIsoTimestamp(epochMillis: Long): String {
    // A new SimpleDateFormat is made per call because instances are not thread-safe. Example: 0
    // gives "1970-01-01T00:00:00.000Z".
    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return format.format(Date(epochMillis))
}

/**
 * Normalize a MIME type: non-standard types like "image/jpg" or "video/mp4v-es"
 * are mapped to their standard equivalents, anything else is returned lowercased.
 */
fun normalizeMimeType(mime: String): String {
    // Locale.ROOT keeps lowercasing independent of device locale. Example: "IMAGE/JPG" becomes
    // "image/jpeg".
    val lower = mime.lowercase(Locale.ROOT)
    return when {
        lower == "image/jpg" -> "image/jpeg"
        lower == "video/mp4v-es" -> "video/mp4"
        else -> lower
    }
}
