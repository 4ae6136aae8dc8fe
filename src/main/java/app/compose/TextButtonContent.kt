/*
 * Supplies the label for a text button, chosen by the integer kind. Kind 0 shows one localized
 * string in the default color, and every other kind shows another string in LogoutTextColor. The a
 * override adapts the RowScope extension invoke to a three-argument block, and the companion keeps
 * shared instances.
 */
package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.gallery.ui.StringResources
import app.theme.LogoutTextColor
import r0.compiled

class TextButtonContent : ea.f_2 {
    val kind: Int
    constructor(kind: Int) {
        this.kind = kind
    }

    @Composable
    operator fun RowScope.invoke() {
        // Any kind other than 0 falls through to the colored label.
        when (kind) {
            0 -> {
                Text(StringResources.localize("Vazge\u00e7"))
            }
            else -> {
                Text(StringResources.localize("\u00c7\u0131k\u0131\u015f yap"), color = LogoutTextColor)
            }
        }
    }

    /** The label as a composable lambda's block: (RowScope, Composer, changed). */
    override fun a(o: Any?, o1: Any?, o2: Any?): Any? = compiled(o1 as Composer) { (o as RowScope).invoke() }

    companion object {
        @JvmField val CANCEL_BUTTON = TextButtonContent(0)
        @JvmField val LOGOUT_BUTTON = TextButtonContent(1)
        @JvmField val UPLOAD_BUTTON = LOGOUT_BUTTON
    }
}
