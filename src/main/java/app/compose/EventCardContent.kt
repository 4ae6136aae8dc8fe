/*
 * Draws the body of one event card inside a caller's column, choosing among five layouts by an
 * integer variant. A card is built once per event with that variant, and its invoke call emits the
 * composables for that event and layout. Variants 0 to 3 each draw a fixed layout. Every other
 * value falls through to an overview followed by a deletion notice. All text goes through tr with
 * positional arguments, and all colours come from AppColors.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.quareno.android.data.Event
import icons.publicIcon
import localization.appLocale
import theme.AppColors
import ui.EventOverview
import ui.InfoRow
import ui.StatusBadge
import ui.deletionIcon
import ui.eventDateLabel
import ui.eventDetailLabel
import ui.eventIcon
import ui.formatDate
import ui.formatRelative
import ui.inviteOnlyIcon
import ui.parseDate
import ui.statusLabel
import ui.tr
import java.time.format.DateTimeFormatter

// Bodies of the event cards; [variant] selects which one is drawn.
internal class EventCardContent(
    private val variant: Int,
    private val event: Event,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val event: Event = event
        when (variant) {
            // Full detail layout: badges, date row, counts row, an optional description and a
            // deletion notice.
            0 -> {
                val status = event.status
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Only the exact status "live" gets the accent fill with on-accent text. Any
                    // other value, including an unknown one, gets the neutral fill with accent
                    // text.
                    StatusBadge(
                        statusLabel = statusLabel(status),
                        background = if (status == "live") AppColors.Accent else AppColors.BadgeNeutral,
                        contentColor = if (status == "live") AppColors.OnAccent else AppColors.Accent,
                    )
                    // The second badge shows visibility. For a closed event, tr receives the size
                    // of allowedEmails for {0}, so three addresses put 3 there and an empty list
                    // puts 0.
                    StatusBadge(
                        statusLabel = if (event.isPublic) tr("Herkese a\u00e7\u0131k") else tr("Kapal\u0131 \u00b7 {0} davetli", event.allowedEmails.size),
                        background = AppColors.BadgeSubtle,
                    )
                }
                InfoRow(
                    icon = eventIcon(),
                    text = eventDateLabel(event),
                    supporting = eventDetailLabel(event),
                )
                // The icon follows the same isPublic flag as the badge above, so the two always
                // agree.
                InfoRow(
                    icon = if (event.isPublic) publicIcon() else inviteOnlyIcon(),
                    text = tr("{0} kat\u0131l\u0131mc\u0131 \u00b7 {1} medya", event.participantCount, event.mediaCount),
                    supporting = null,
                )
                // isBlank hides the paragraph both for an empty description and for one made only
                // of whitespace.
                if (!event.description.isBlank()) {
                    Text(
                        text = event.description,
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // Both placeholders come from the same deleteAt value, giving an absolute date for
                // {0} and a relative phrase for {1}.
                Text(
                    text = tr("Medya {0} tarihinde silinecek ({1}).", formatDate(event.deleteAt), formatRelative(event.deleteAt)),
                    color = AppColors.TextMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Invite list layout: a header row and then one address per line.
            1 -> {
                InfoRow(
                    icon = Icons.Outlined.Groups,
                    text = tr("Davet listesi"),
                    supporting = null,
                )
                // The addresses are joined with newlines, so ["a", "b"] becomes "a\nb" on two
                // lines. An empty list yields an empty Text under the header.
                Text(
                    text = event.allowedEmails.joinToString(separator = "\n"),
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Compact row layout for lists: a thumbnail, then a text column that takes the free
            // width, then a trailing chevron.
            2 -> {
                val status = event.status
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The 56dp square is clipped to 12dp corners before the background is painted,
                    // so the background and the image inside both take the rounded shape.
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppColors.CoverBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Only a null coverUrl falls back to the event icon. A non-null URL is
                        // handed to Coil, and Crop fills the square without distorting the image.
                        if (event.coverUrl != null) {
                            AsyncImage(
                                model = event.coverUrl,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Icon(
                                imageVector = eventIcon(),
                                contentDescription = null,
                                tint = AppColors.IconMuted,
                            )
                        }
                    }
                    Spacer(Modifier.size(12.dp))
                    // weight(1f) gives this column all width left after the thumbnail, the spacer
                    // and the chevron. This keeps the chevron at the far end, and a long name is
                    // cut to one line with an ellipsis.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                    ) {
                        Text(
                            text = event.name,
                            color = AppColors.TextPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        // parseDate's result is formatted with the pattern "d MMM yyyy" in the app
                        // locale: an unpadded day, a short month name and a four-digit year,
                        // followed by the same detail label as the other layouts.
                        Text(
                            text = parseDate(event.date).format(DateTimeFormatter.ofPattern("d MMM yyyy", appLocale())) + " \u00b7 " + eventDetailLabel(event),
                            color = AppColors.TextSecondary,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            StatusBadge(
                                statusLabel = statusLabel(status),
                                background = if (status == "live") AppColors.Accent else AppColors.BadgeNeutral,
                                contentColor = if (status == "live") AppColors.OnAccent else AppColors.Accent,
                            )
                            // A media count of 0 or below drops the media badge, leaving the
                            // status badge on its own.
                            if (event.mediaCount > 0) {
                                StatusBadge(
                                    statusLabel = tr("{0} medya", event.mediaCount),
                                    background = AppColors.BadgeSubtle,
                                )
                            }
                        }
                    }
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                        contentDescription = null,
                        tint = AppColors.IconSubtle,
                    )
                }
            }
            // Short layout with just the date row and the optional description, without badges,
            // counts or deletion text.
            3 -> {
                InfoRow(
                    icon = eventIcon(),
                    text = eventDateLabel(event),
                    supporting = eventDetailLabel(event),
                )
                if (!event.description.isBlank()) {
                    Text(
                        text = event.description,
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
            else -> {
                // Every variant value other than 0 to 3 lands here, so an out-of-range value still
                // draws this layout instead of failing.
                EventOverview(event = event)
                val savedFor = event.status
                val deletesAt = event.deleteAt
                // Only the exact status "expired" swaps the deletion date for the fixed notice.
                // Every other status, "live" included, shows when the media will be deleted.
                if (savedFor == "expired") {
                    Text(
                        text = tr("Saklama süresi doldu; medya silindi."),
                        color = AppColors.TextSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = deletionIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.TextMuted,
                        )
                        Spacer(Modifier.size(6.dp))
                        // This uses the same formatDate and formatRelative pair as variant 0, but
                        // here it sits beside a 16dp icon in a row.
                        Text(
                            text = tr("Silinecek: {0} \u00b7 {1}", formatDate(deletesAt), formatRelative(deletesAt)),
                            color = AppColors.TextMuted,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}
