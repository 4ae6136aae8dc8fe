/*
 * Extends the palette with lower-case getters for three colours and exposes the decorative font
 * family.
 */
package app.gallery.theme

import app.theme.Palette

// Its callers use the lower-case names as Colors.
object AppColors : Palette() {
    @get:JvmName("surface") val surface = Surface
    @get:JvmName("textPrimary") val textPrimary = TextPrimary
    @get:JvmName("textSecondary") val textSecondary = TextSecondary
}

object AppFonts {
    val Decorative = app.core.AppFonts.DECORATIVE
}
