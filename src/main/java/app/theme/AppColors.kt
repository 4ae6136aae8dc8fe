/*
 * Defines the app's colours once in Palette as 0xAARRGGBB Color values. Alias names there are
 * getters that return a base colour. AppColors inherits them all and adds copies packed as Long,
 * held in static fields for callers that pass colours as Long. The other colour files read their
 * values from here.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's one colour palette: warm light surfaces with dark text, a blue accent and a deep green
 * brand colour for the logo and the dark status card (light text on it). The other colour names
 * in the tree point here.
 */
open class Palette {
    /**
     * The leading FF of each literal is the alpha, so every colour in the palette is fully opaque.
     */
    val Background = Color(0xFFF7F3EE)
    val Surface = Color(0xFFFFFFFF)
    val SurfaceLight = Color(0xFFF1ECE5)
    val Primary = Color(0xFF2E3A32)
    val OnPrimary = Color(0xFFF7F3EE)
    val OnPrimaryMuted = Color(0xFFC5CEC7)
    val Secondary = Color(0xFFE3D3BC)
    val Accent = Color(0xFF2F6FB0)
    val OnAccent = Color(0xFFFFFFFF)
    val AccentSoft = Color(0xFFE3EDF7)
    val AccentOnDark = Color(0xFF8EC5E8)
    val Live = Color(0xFF7FB38A)
    val TextPrimary = Color(0xFF1F1B16)
    val TextSecondary = Color(0xFF5F584F)
    val TextMuted = Color(0xFF857D72)
    val Border = Color(0xFFE3DBD0)
    val Placeholder = Color(0xFFE9E2D6)
    val Danger = Color(0xFFB3261E)
    val DangerText = Color(0xFF8C1D18)
    val Warning = Color(0xFFE8A33D)
    val Neutral = Color(0xFFA39E93)
    val Scrim = Color(0xFF000000)

    /**
     * These are getters rather than stored values, so each alias always returns its base colour;
     * changing Placeholder, for example, changes both CoverBackground and PlaceholderBackground.
     */
    val BadgeNeutral get() = AccentSoft
    val BadgeSubtle get() = SurfaceLight
    val CoverBackground get() = Placeholder
    val PlaceholderBackground get() = Placeholder
    val DialogBackground get() = Surface
    val QrBackground get() = Surface
    val IconTint get() = Accent
    val IconMuted get() = TextMuted
    val IconSubtle get() = TextMuted
    val SecondaryText get() = TextSecondary
}

/**
 * Color.value holds an sRGB colour's ARGB in its upper 32 bits. Accent 0xFF2F6FB0 therefore packs
 * as 0xFF2F6FB000000000, which is negative as a Long because its top bit is set.
 */
private fun Color.packed() = value.toLong()

/** The palette; its lower-case members are colours packed as Long, as compiled-form callers pass them. */
object AppColors : Palette() {
    // Palette's constructor sets its colours before these initialisers run, so Accent is ready
    // here; @JvmField turns each of these into a plain static field.
    @JvmField val accent = Accent.packed()
    @JvmField val highlight = AccentSoft.packed()
    @JvmField val muted = TextMuted.packed()
    @JvmField val primary = Primary.packed()
    @JvmField val danger = Danger.packed()
    @JvmField val surface = Surface.packed()
    @JvmField val textPrimary = TextPrimary.packed()
    @JvmField val textSecondary = TextSecondary.packed()
    // The same packed value is kept under two names: secondaryText and textSecondary, cardTitle
    // and textPrimary, qrBackground and surface, selectedBackground and highlight.
    @JvmField val secondaryText = TextSecondary.packed()
    @JvmField val cardTitle = TextPrimary.packed()
    @JvmField val cardBody = TextSecondary.packed()
    @JvmField val qrBackground = Surface.packed()
    @JvmField val selectedBackground = AccentSoft.packed()
}

/**
 * Read through AppColors, so it is the same Color as Palette's Danger.
 */
val LogoutTextColor = AppColors.Danger
