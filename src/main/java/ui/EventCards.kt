/*
 * Builds the labels and small composables of an event card. Dates are parsed from the event's
 * strings and formatted in appLocale(). The relative-day and status labels go through tr, so the
 * Turkish strings here are lookup keys. formatDate and formatRelative need an ISO instant such as
 * 2030-06-01T23:00:00Z and throw DateTimeParseException on anything else. eventDetailLabel
 * compares the times as strings, which orders zero-padded HH:mm correctly: 18:00 to 02:00 gets
 * "(+1)", 18:00 to 23:00 does not, and equal times also get "(+1)". EventOverview combines the
 * name, a status badge and an InfoRow built from these labels.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.quareno.android.data.Event
import localization.appLocale
import theme.AppColors
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

// The event cards' labels and small pieces (app/compose/EventCardContent.kt).

/** An "yyyy-MM-dd" event date. */
fun parseDate(date: String): LocalDate = LocalDate.parse(date)

/** The day of an ISO instant in this device's zone, e.g. "5 Haziran 2025". */
fun formatDate(instant: String): String =
    Instant.parse(instant).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("d MMMM yyyy", appLocale()))

/** Whole days from today to an ISO instant: "today", "in n days" or "n days ago". */
fun formatRelative(instant: String): String {
    // Counts calendar days between today's date and the instant's date in the device zone, so the
    // time of day is ignored. An instant at 00:10 tomorrow gives 1 even if it is only minutes
    // away.
    val days = ChronoUnit.DAYS.between(LocalDate.now(), Instant.parse(instant).atZone(ZoneId.systemDefault()).toLocalDate())
    // Zero picks the same-day key. Past days are negated before formatting, so three days ago
    // passes 3 to the "ago" key.
    return when {
        days == 0L -> tr("bug\u00fcn")
        days > 0 -> tr("{0} g\u00fcn sonra", days)
        else -> tr("{0} g\u00fcn \u00f6nce", -days)
    }
}

/** The server's event status in words; an unknown status shows as it is. */
fun statusLabel(status: String): String = when (status) {
    "live" -> tr("Canl\u0131")
    "upcoming" -> tr("Yakla\u015fan")
    "ended" -> tr("Sona erdi")
    "expired" -> tr("S\u00fcresi doldu")
    else -> status
}

/**
 * Adds the weekday to the event's yyyy-MM-dd date. For example, 2030-06-01 in an English locale
 * gives "1 June 2030, Saturday".
 */
fun eventDateLabel(event: Event): String =
    parseDate(event.date).format(DateTimeFormatter.ofPattern("d MMMM yyyy, EEEE", appLocale()))

/** The time range; an end not after the start is on the next day. */
fun eventDetailLabel(event: Event): String =
    "${event.startTime} \u2013 ${event.endTime}" + if (event.endTime <= event.startTime) " (+1)" else ""

/**
 * Delegates to app.gallery.ui.InfoRow with the same arguments, unchanged.
 */
@Composable
fun InfoRow(icon: ImageVector, text: String, supporting: String?) = app.gallery.ui.InfoRow(icon, text, supporting)

/** Name, status and date of an event, above its deletion line. */
@Composable
fun EventOverview(event: Event) {
    // The three children are emitted with no container of their own, so the caller's layout
    // decides how they are arranged.
    Text(event.name, color = AppColors.TextPrimary, style = MaterialTheme.typography.headlineSmall)
    // A Row with 6 dp gaps holds the badge; any further badge placed here is spaced the same way.
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Only the status "live" gets the accent background with OnAccent text. Every other
        // status, including unknown ones, gets the neutral background with accent text.
        StatusBadge(statusLabel(event.status), if (event.status == "live") AppColors.Accent else AppColors.BadgeNeutral,
            if (event.status == "live") AppColors.OnAccent else AppColors.Accent)
    }
    // The main line carries the date with its weekday; the supporting line is the time range.
    InfoRow(eventIcon(), eventDateLabel(event), eventDetailLabel(event))
}
