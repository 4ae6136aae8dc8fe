/*
 * Maps the UI kit's colour names onto AppColors and loads the app's three font families from font
 * resources.
 */
package app.core

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.theme.AppColors
import com.quareno.android.R

// The UI kit's colour names.
object Strings {
    /**
     * Some names share one source: ACCENT_BLUE and ICON_TINT are both Accent, and LABEL_TEXT and
     * TEXT_SECONDARY are both TextSecondary. Changing one of those AppColors therefore changes
     * both names.
     */
    val ACCENT_BLUE = AppColors.Accent
    val AVATAR_BACKGROUND = AppColors.AccentSoft
    val BADGE_TEXT = AppColors.DangerText
    val CARD_BACKGROUND = AppColors.Surface
    val CARD_BORDER = AppColors.Border
    val ICON_TINT = AppColors.Accent
    val LABEL_TEXT = AppColors.TextSecondary
    val MOM = AppColors.SurfaceLight
    val PRIMARY_CONTAINER_SELECTED = AppColors.OnAccent
    val SHAPE_COLOR = AppColors.Primary
    val TEXT_PRIMARY = AppColors.TextPrimary
    val TEXT_SECONDARY = AppColors.TextSecondary
}

/** The app's fonts (res/font): the wordmark, the tagline and a decorative italic. */
object AppFonts {
    /**
     * Each family wraps a single font file at the default weight and style.
     */
    val TITLE = FontFamily(Font(R.font.app_title))
    val SUBTITLE = FontFamily(Font(R.font.app_subtitle))
    val DECORATIVE = FontFamily(Font(R.font.app_decorative))
}
