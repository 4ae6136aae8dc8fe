@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import app.ui.compose.l4_2
import androidx.compose.material3.Typography
import app.ui.compose.p4_2
import androidx.compose.runtime.Composer

/**
 * Label content of a text button: [text] in [color], styled from the current composition local.
 */
class TextButtonLabel(val text: String, val color: Long) : ea.f_2 {
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Drawing is skipped through composer.skipToGroupEnd() only when the masked flags equal 16
        // and composer.skipping is true.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val style = (composer.consume(p4_2.a) as Typography).labelLarge
            l4_2.b(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
        }
        return Unit
    }
}
