/*
 * Provides the home route's entry, a reusable card row with icon, texts and chevron, and an event
 * card built on that row.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.screens.HomeScreens
import com.quareno.android.data.Event
import theme.AppColors

object ActionCard {
    /** The `home` route's screen as SwitchScreen 1 calls it. */
    @JvmStatic
    fun ActionCardContent(nav: NavController, composer: Composer, changed: Int) = HomeScreens.homeScreen(nav, composer, changed)

    /** A card row: icon, title, optional subtitle and a chevron; faded and not clickable when disabled. */
    @JvmStatic
    @Composable
    fun actionCardIcon(modifier: Modifier, icon: ImageVector, title: String, subtitle: String?, enabled: Boolean, onClick: () -> Any?) =
        UiComponents.ClickableCard(modifier.alpha(if (enabled) 1f else 0.5f), if (enabled) ({ onClick() }) else null) {
            // The card gets alpha and a null click handler when disabled, so it stays visible but
            // does nothing. The wrapping lambda drops whatever onClick returns.
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the icon and texts the leftover width, which keeps the chevron
                // at the right edge.
                Box(Modifier.weight(1f)) { InfoRow(icon, title, subtitle) }
                Icon(Icons.AutoMirrored.Outlined.KeyboardArrowRight, null, tint = AppColors.TextSecondary)
            }
        }

    /** The event as an action card: its name and date; a click opens it. */
    @JvmStatic
    @Composable
    fun EventActionCard(event: Event, onClick: () -> Any?) =
        actionCardIcon(Modifier, Icons.Outlined.Event, event.name, event.date, true, onClick)
}
