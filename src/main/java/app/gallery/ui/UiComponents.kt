/*
 * A set of Jetpack Compose building blocks (spinners, empty states, cards, buttons, switch rows,
 * headers and a drawn logo shape) held in one stateless object. Every piece draws its colours from
 * the Strings constants and its text styles from MaterialTheme. The lower part of the object adds
 * alias entry points that only forward to the primary composables, so a change in a primary one
 * reaches every alias. The wrappers near the end take nullable arguments or raw Long colours and
 * swap null or 0L for the usual defaults before delegating, and the last three run a composable
 * through compiled with a caller-supplied Composer.
 */
package app.gallery.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import r0.compiled
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.localization.LanguageStore
import app.core.AppFonts
import app.core.Strings

object UiComponents {

    @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier) {
        // The 48dp padding applies on all four sides, so the spinner sits in a full-width band at
        // least 96dp taller than the spinner itself.
        Box(
            modifier = modifier.fillMaxWidth().padding(48.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Strings.ACCENT_BLUE)
        }
    }

    @Composable
    fun EmptyStateContent(icon: ImageVector, title: String, subtitle: String, modifier: Modifier = Modifier) {
        // The column centres its children horizontally and puts 10dp between avatar, title and
        // subtitle, so the three read as one centred block.
        Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 40.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 64dp avatar gives an icon of about 29.4dp, because Avatar sizes its icon at 0.46
            // of the circle.
            Avatar(icon = icon, size = 64.dp)
            Text(text=title, color = Strings.TEXT_PRIMARY, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, color = Strings.TEXT_SECONDARY, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        }
    }
    @Composable fun BadgeText(text: String?) {
        // Null and blank text both render nothing. A string of only spaces therefore leaves no
        // empty tinted box.
        if(text!=null && text.isNotBlank()) {
                Text(
                    text,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(0xFFFBE9E7)).padding(12.dp),
                    color = Strings.BADGE_TEXT,
                    style = MaterialTheme.typography.bodyMedium
                )
        }
    }

    @Composable
    fun TextButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        color: Color = Strings.TEXT_SECONDARY
    ){
        // The material3 TextButton is named in full because inside this object the bare name
        // TextButton resolves to this member, which would make the call recurse.
        androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier) {
                Text(text, color = color)
        }
    }

    @Composable
    fun Avatar(
        icon: ImageVector,
        size: Dp,
        backgroundColor: Color = Strings.AVATAR_BACKGROUND,
        contentColor: Color = Strings.ICON_TINT,
    ) {
        // The clip to CircleShape comes before background, so the fill is a circle and not the
        // square of the given size.
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // The icon is 46% of the circle. For a size of 40dp that is 18.4dp, which leaves a
            // ring of background around it. A null content description keeps the icon out of
            // accessibility announcements.
            Icon(icon, null, Modifier.size(size * 0.46f), contentColor)
        }
    }

    @Composable
    fun ToggleSurface(
        modifier: Modifier = Modifier,
        color: Color = Strings.SHAPE_COLOR,
        size: Dp,
    ) {
        // The canvas is 0.84 times as tall as it is wide. A size of 100dp gives a 100dp by 84dp
        // drawing area.
        Canvas(modifier = modifier.size(size, size * 0.84f)) {
            val width = this.size.width
            val height = this.size.height
            // Two lobes meeting in a point at the bottom centre
            val path = Path().apply {
                // The path starts at the bottom centre. The first curve runs up the left lobe to a
                // notch at a quarter of the height, and the second mirrors it back down the right
                // lobe. Some control points lie outside the canvas box (x at -0.1 and 1.1 of the
                // width, y at -0.15 of the height), which rounds the lobes out.
                moveTo(width / 2f, height)
                cubicTo(-width * 0.1f, height * 0.55f, width * 0.15f, -height * 0.15f, width / 2f, height * 0.25f)
                cubicTo(width * 0.85f, -height * 0.15f, width * 1.1f, height * 0.55f, width / 2f, height)
                close()
            }
            drawPath(path, color)
        }
    }

    @Composable
    fun ClickableCard(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
        backgroundColor: Color = Strings.CARD_BACKGROUND,
        borderColor: Color? = Strings.CARD_BORDER,
        content: @Composable () -> Unit,
    ) {
        val fillModifier = modifier.fillMaxWidth()
        // Only clickable when a click handler is given
        val cardModifier = if (onClick != null) {
            // The clip is applied before clickable so the press ripple follows the same 16dp
            // corners that Surface draws. Both use a 16dp RoundedCornerShape, and they must be
            // changed together.
            fillModifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick)
        } else {
            fillModifier
        }
        Surface(
            modifier = cardModifier,
            shape = RoundedCornerShape(16.dp),
            color = backgroundColor,
            shadowElevation = 0.dp,
            border = if (borderColor != null) BorderStroke(1.dp, borderColor) else null,
        ) {
            content()
        }
    }

    @Composable
    fun HeaderText(
        text: String,
        backgroundColor: Color,
        color: Color = Strings.ACCENT_BLUE,
    ) {
        Text(
            text,
            modifier = Modifier.clip(CircleShape).background(backgroundColor).padding(horizontal = 10.dp, vertical = 4.dp),
            color = color,
            style = MaterialTheme.typography.labelMedium
        )
    }

    @Composable
    fun SwitchItem(
        title: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        loading: Boolean = false,
        icon: ImageVector? = null,
        containerColor: Color = Strings.ACCENT_BLUE,
        contentColor: Color = Strings.PRIMARY_CONTAINER_SELECTED,
    ) {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(52.dp),
            enabled = enabled && !loading,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = containerColor.copy(alpha = 0.4f),
                disabledContentColor = contentColor.copy(alpha = 0.8f)
            )
        ) {
            // While loading, the spinner replaces both icon and title, so the button shows no text
            // until loading ends.
            if (loading) {
                CircularProgressIndicator(color = contentColor)
            } else {
                if (icon != null) {
                    Icon(icon, null)
                }
                Text(title)
            }
        }
    }

    @Composable
    fun ActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector?,
        enabled: Boolean = true
    ) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.fillMaxWidth().height(52.dp),
            enabled = enabled,
            shape = CircleShape,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = Strings.ACCENT_BLUE),
            border = BorderStroke(1.5.dp, if (enabled) Strings.ACCENT_BLUE else Strings.CARD_BORDER)
        ) {
            if (icon != null) {
                Icon(icon, null)
            }
            Text(text)
        }
    }

    @Composable
    fun UppercaseLabel(text: String, modifier: Modifier = Modifier) {
        // Uppercasing uses the locale from LanguageStore rather than the device default, so
        // language-specific case rules follow the app's chosen language.
        val upper = text.uppercase(LanguageStore.locale())
        Text(
            upper,
            modifier.padding(top = 8.dp, bottom = 4.dp),
            color = Strings.LABEL_TEXT,
            letterSpacing = 1.6.sp,
            style = MaterialTheme.typography.labelMedium,
        )
    }

    @Composable
    fun SettingsSwitch(
        icon: ImageVector,
        title: String,
        subtitle: String?,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        backgroundColor: Color = Strings.MOM
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                // Tapping the whole row toggles the switch
                .clickable { onCheckedChange(!checked) }
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(22.dp), Strings.ICON_TINT)
            Spacer(Modifier.width(12.dp))
            // The weight of 1f lets the text column take all the space left after the icon and
            // spacer. This pushes the Switch to the end edge whatever the title length.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = Strings.TEXT_PRIMARY, style = MaterialTheme.typography.bodyLarge)
                if (subtitle != null) {
                    Text(subtitle, color = Strings.TEXT_SECONDARY, style = MaterialTheme.typography.bodySmall)
                }
            }
            // The thumb stays the same colour in both states and both borders are transparent.
            // Only the track colour shows whether the switch is on.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(0xFFFBFAF9),
                    checkedTrackColor = Strings.ACCENT_BLUE,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color(0xFFFBFAF9),
                    uncheckedTrackColor = Color(0xFFDCD5CB),
                    uncheckedBorderColor = Color.Transparent,
                ),
            )
        }
    }

    @Composable
    fun SectionHeader(
        title: String,
        onAddClick: (() -> Unit)?,
        icon: ImageVector = Icons.Filled.Add,
        trailing: @Composable RowScope.() -> Unit = {},
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp).height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no handler, the icon button is replaced by a 16dp spacer, so the title keeps a
            // left inset instead of touching the edge.
            if (onAddClick != null) {
                IconButton(onClick = onAddClick) {
                    Icon(icon, contentDescription = null)
                }
            } else {
                Spacer(Modifier.width(16.dp))
            }
            // The title is limited to one line and weighted to fill the row, so any trailing
            // actions stay at the end and a long title is cut off rather than pushing them out.
            Text(
                title,
                Modifier.weight(1f),
                color = Strings.TEXT_PRIMARY,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            trailing()
        }
    }

    @Composable fun WelcomeTitle(color: Color = Strings.ACCENT_BLUE, large: Boolean = true) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The main title switches between 48sp and 32sp but keeps a fixed 50sp line height
                // in both sizes.
                Text(
                    Translator.translate("Moments"),
                    color = color,
                    fontSize = if (large) 48.sp else 32.sp,
                    fontFamily = AppFonts.TITLE,
                    lineHeight = 50.sp
                )
                Text(
                    Translator.translate("TOGETHER FOREVER"),
                    color = color,
                    fontSize = 11.sp,
                    fontFamily = AppFonts.SUBTITLE,
                    letterSpacing = 3.3.sp,
                    style = MaterialTheme.typography.labelSmall
                )
            }
    }

    // The names other callers use for the members above.
    @Composable fun TopBar(title: String, onBack: (() -> Unit)?, actions: @Composable RowScope.() -> Unit = {}) =
        SectionHeader(title, onBack, Icons.AutoMirrored.Filled.ArrowBack, actions)
    /**
     * These aliases forward unchanged to the primary composables above. The ImageVector overload
     * of BadgeText renders EmptyStateContent, not a badge.
     */
    @Composable fun ErrorText(text: String?) = BadgeText(text)
    @Composable fun Loading() = LoadingIndicator()
    /**
     * A null modifier falls back to the empty Modifier before delegating, so callers that hold a
     * nullable modifier can pass it straight through.
     */
    @Composable fun LoadingIndicator(modifier: Modifier?) = LoadingIndicator(modifier ?: Modifier)
    @Composable fun BadgeText(icon: ImageVector, title: String, subtitle: String) = EmptyStateContent(icon, title, subtitle)
    @Composable fun IconTextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector?) =
        ActionButton(text, onClick, modifier, icon)
    /**
     * PrimaryButton is SwitchItem with its default colours, enabled and not loading. Only the
     * text, the click handler and the optional icon are chosen by the caller.
     */
    @Composable fun PrimaryButton(text: String, onClick: () -> Unit, icon: ImageVector? = null) = SwitchItem(text, onClick, icon = icon)

    @Composable
    fun SectionCard(
        onClick: (() -> Unit)? = null,
        color: Color = Strings.CARD_BACKGROUND,
        border: Color? = Strings.CARD_BORDER,
        content: @Composable ColumnScope.() -> Unit,
    ) = ClickableCard(onClick = onClick, backgroundColor = color, borderColor = border) {
        // The content lambda runs in a Column with 16dp padding and 8dp between children, all
        // inside the card's rounded Surface.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }

    // The filled button as a compiled call with its defaults dropped: null, false and 0L stand for
    // the defaults, so the button stays enabled.
    @Composable
    fun ActionButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabledDefault: Boolean, loading: Boolean,
        icon: ImageVector?, containerColor: Long, contentColor: Long,
    ) = SwitchItem(
        text, onClick, modifier ?: Modifier, loading = loading, icon = icon,
        containerColor = if (containerColor == 0L) Strings.ACCENT_BLUE else Color(containerColor.toULong()),
        contentColor = if (contentColor == 0L) Strings.PRIMARY_CONTAINER_SELECTED else Color(contentColor.toULong()),
    )

    /**
     * A null state is replaced by a remembered LazyGridState, and a null flingBehavior by the
     * scrollable default. The arguments are passed on in LazyVerticalGrid's own positional order,
     * where reverseLayout comes before the arrangements.
     */
    @Composable
    fun ListSection(
        columns: GridCells, modifier: Modifier, state: LazyGridState?, contentPadding: PaddingValues,
        verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: FlingBehavior?, reverseLayout: Boolean, content: LazyGridScope.() -> Unit,
    ) = LazyVerticalGrid(
        columns, modifier, state ?: rememberLazyGridState(), contentPadding, reverseLayout, verticalArrangement,
        horizontalArrangement, flingBehavior ?: ScrollableDefaults.flingBehavior(), content = content,
    )

    // Compiled-form callers pass the composer and the changed and default flags themselves.
    fun logo(modifier: Modifier?, color: Long, size: Int, composer: Composer, changed: Int, defaults: Int) =
        compiled(composer) { ToggleSurface(modifier ?: Modifier, Color(color.toULong()), size.dp) }
    /**
     * These take the Composer as an argument and run the matching composable inside compiled. The
     * title or icon arguments are passed on unchanged.
     */
    fun sectionTitle(text: String, composer: Composer, changed: Int) = compiled(composer) { UppercaseLabel(text) }
    fun emptyState(icon: ImageVector, title: String, subtitle: String, composer: Composer, changed: Int) =
        compiled(composer) { EmptyStateContent(icon, title, subtitle) }
}
