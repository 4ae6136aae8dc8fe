/*
 * Fills a button as a composable body that receives the composer as p2 and the change flags as p3.
 * While loading it emits only the indicator call with 20f and color. Otherwise it emits the
 * optional icon and an 8f gap inside a nested group, then label in labelLarge from the Typography
 * read through p4_2.a.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import androidx.compose.foundation.layout.c_2
import app.ui.compose.e3_2
import app.ui.compose.l4_2
import androidx.compose.material3.Typography
import app.ui.compose.p4_2
import app.ui.compose.v0_2
import androidx.compose.runtime.Composer

/**
 * Button content: a progress indicator in [color] while loading, otherwise an optional
 * icon and spacer followed by the label.
 */
class LoadingButtonContent(val isLoading: Boolean, val color: Long, val icon: p1.e_2?, val label: String?) : ea.f_2 {
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Work is skipped only when the masked bits equal 16 and the composer allows skipping; any
        // other flags recompose the content.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = d1.l_2.b
            if (isLoading) {
                // Each composer.startReplaceGroup here is balanced by a later composer.endReplaceGroup();
                // the two branches use different keys.
                composer.startReplaceGroup(792310500)
                e3_2.a(c_2.h(modifier, 20f), color, 2f, 0L, 0, composer, 390, 24)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(792427215)
                // The inner group opens and closes whether or not icon is null, so only its
                // contents change between compositions.
                composer.startReplaceGroup(-1221363465)
                if (icon != null) {
                    v0_2.b(icon, null, c_2.h(modifier, 20f), 0L, composer, 432, 8)
                    x.b_2.a(c_2.k(8f), composer)
                }
                composer.endReplaceGroup()
                val style = (composer.consume(p4_2.a) as Typography).labelLarge
                // Outside the loading state label must be non-null, or the !! throws.
                l4_2.b(label!!, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534)
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
