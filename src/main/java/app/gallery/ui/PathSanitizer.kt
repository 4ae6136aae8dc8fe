package app.gallery.ui

import android.net.Uri

object PathSanitizer {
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
}
