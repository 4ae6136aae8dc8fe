/*
 * Pulls an invite code out of user input and turns failures into text for the user.
 */
package app.gallery.ui

import android.net.Uri
import java.io.IOException

object PathSanitizer {
    /**
     * Codes are 4 to 64 letters, digits, underscores or hyphens; matches needs the whole text to
     * fit, so "ab" or "a b c d" gives null.
     */
    private val inviteCode = Regex("[A-Za-z0-9_-]{4,64}")

    /**
     * The invite code in a typed code, an invite link or a scanned QR value: a link gives its
     * "code" query parameter or else its last path segment. Null when the value holds no code.
     */
    fun sanitize(value: String): String? {
        val text = value.trim()
        val code = if (text.contains("://")) Uri.parse(text).let { it.getQueryParameter("code") ?: it.lastPathSegment } else text
        return code?.takeIf { inviteCode.matches(it) }
    }

    /** What a failure tells the user: the server's own message, or that the server can't be reached. */
    fun messageFor(e: Exception): String? =
        if (e is IOException) StringResources.localized("Sunucuya ula\u015f\u0131lam\u0131yor") else e.message
}
