/*
 * Re-exports app colours and the title font; a_2 gives Java two palette colours as Long bit
 * patterns and two unchanged.
 */
package m9

import app.theme.AppColors as Palette

typealias AppColors = app.theme.AppColors

object AppFonts {
    val brand = app.core.AppFonts.TITLE
}

// The palette under the minified name its Java caller uses (packed colours).
object a_2 {
    @JvmField val a = Palette.Scrim.value.toLong()
    @JvmField val m = Palette.textPrimary
    @JvmField val p = Palette.danger
    @JvmField val q = Palette.OnAccent.value.toLong()
}
