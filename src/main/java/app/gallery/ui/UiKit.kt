/*
 * Thin composable aliases over UiComponents, letting screens call its members under other names,
 * plus entry points that take a Composer directly. Most forward their arguments unchanged; a few
 * remap them, such as a busy flag to loading or a null modifier to the empty Modifier.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import r0.compiled
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import app.core.Strings

// The names the screens use for UiComponents' members.
@Composable fun TopBar(title: String, onBack: (() -> Unit)?, actions: @Composable RowScope.() -> Unit = {}) =
    UiComponents.TopBar(title, onBack, actions)
@Composable fun ScreenTopBar(title: String, onBack: (() -> Unit)?, actions: @Composable RowScope.() -> Unit = {}) =
    UiComponents.TopBar(title, onBack, actions)
/**
 * ErrorBanner and BadgeText draw the same UiComponents.BadgeText.
 */
@Composable fun ErrorBanner(text: String?) = UiComponents.BadgeText(text)
@Composable fun BadgeText(text: String?) = UiComponents.BadgeText(text)
@Composable fun LoadingView(modifier: Modifier?) = UiComponents.LoadingIndicator(modifier)
@Composable fun AppCard(onClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    UiComponents.SectionCard(onClick = onClick, content = content)
@Composable fun ToggleRow(icon: ImageVector, title: String, subtitle: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    UiComponents.SettingsSwitch(icon, title, subtitle, checked, onCheckedChange)
@Composable fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null, enabled: Boolean = true) =
    UiComponents.ActionButton(text, onClick, modifier, icon, enabled)
/**
 * busy is passed as UiComponents.SwitchItem's loading argument.
 */
@Composable fun SwitchItem(text: String, onClick: () -> Unit, busy: Boolean = false) = UiComponents.SwitchItem(text, onClick, loading = busy)
@Composable fun Avatar(icon: ImageVector, size: Dp) = UiComponents.Avatar(icon, size)
/**
 * The logo is drawn by ToggleSurface, with the tint as its colour.
 */
@Composable fun AppLogo(tint: Color, size: Dp) = UiComponents.ToggleSurface(color = tint, size = size)
// A transparent colour would hide the title, so it takes the title's own colour.
@Composable fun AppTitle(color: Color, large: Boolean) = UiComponents.WelcomeTitle(if (color.alpha == 0f) Strings.ACCENT_BLUE else color, large)
@Composable fun LinkButton(text: String, onClick: () -> Unit, color: Color) = UiComponents.TextButton(text, onClick, color = color)

/**
 * accentColor, when set, sets both the border and the icon tint; without it they fall back to
 * CARD_BORDER and ICON_TINT from app.core.Strings.
 */
@Composable
fun SectionCard(accentColor: Color? = null, icon: ImageVector? = null, content: @Composable ColumnScope.() -> Unit) =
    UiComponents.SectionCard(border = accentColor ?: Strings.CARD_BORDER) {
        // The icon comes before the caller's content in the card's column and has no content
        // description.
        if (icon != null) Icon(icon, null, tint = accentColor ?: Strings.ICON_TINT)
        content()
    }

// Compiled-form callers pass the composer and the changed flags themselves.
fun EmptyStateContent(icon: ImageVector, title: String, subtitle: String, composer: Composer, changed: Int) =
    compiled(composer) { UiComponents.EmptyStateContent(icon, title, subtitle) }
/**
 * The composable body is run by compiled against the composer the caller supplies.
 */
fun LoadingIndicator(modifier: Modifier?, composer: Composer, changed: Int) =
    compiled(composer) { UiComponents.LoadingIndicator(modifier) }
/**
 * A null modifier is replaced by the empty Modifier before the call.
 */
fun UppercaseLabel(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
    compiled(composer) { UiComponents.UppercaseLabel(text, modifier ?: Modifier) }
