/*
 * Re-exposes four palette colours under this package's names; Error is the palette's Danger.
 */
package app.ui.compose

import app.theme.AppColors

object Colors {
    val Error = AppColors.Danger
    val TextPrimary = AppColors.TextPrimary
    val TextSecondary = AppColors.TextSecondary
    val TextMuted = AppColors.TextMuted
}
