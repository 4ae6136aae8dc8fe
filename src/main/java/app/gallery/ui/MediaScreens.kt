/*
 * Text helpers for the gallery screens: error text, a localized date and time, and a gallery's
 * deletion date and days left, with PathSanitizer extensions that reuse formatDate.
 */
package app.gallery.ui

import app.localization.LanguageStore
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The text an error shows: its message, or its class name when it has none. */
fun errorMessage(e: Exception): String = e.message ?: e.javaClass.simpleName

/** An ISO instant as a date and time in the app's language; the raw text if unreadable. */
fun formatDate(iso: String): String = runCatching {
    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        .withLocale(LanguageStore.locale()).format(Instant.parse(iso).atZone(ZoneId.systemDefault()))
}.getOrDefault(iso)

/** The deletion date of a gallery (an ISO instant), as the info card calls it. */
fun PathSanitizer.formatName(iso: String): String = formatDate(iso)

/** The days left until the deletion date (an ISO instant). */
fun PathSanitizer.formatTitle(iso: String): String {
    // An unreadable date counts as 0 days and a past one as negative, and both show the last-day
    // text; toDays truncates, so 36 hours left shows 1 day.
    val days = runCatching { Duration.between(Instant.now(), Instant.parse(iso)).toDays() }.getOrDefault(0L)
    return if (days > 0) Strings.t("{0} gün kaldı", days) else Strings.t("Son gün")
}
