/*
 * Gathers the create-event screen's colours in IOSTheme, each read from app.theme.AppColors, which
 * is also re-exported here under the same name.
 */
package app.ui.theme

import app.theme.AppColors as Palette

typealias AppColors = app.theme.AppColors

object IOSTheme {
    val accent = Palette.Accent
    val cardBackground = Palette.Surface
    val fieldBackground = Palette.Surface
    val iconTint = Palette.Accent
    val separator = Palette.Border
    val textPrimary = Palette.TextPrimary
    val textSecondary = Palette.TextSecondary
}
