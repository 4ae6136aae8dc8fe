/*
 * Draws a section title from the String held in text, redrawing unless the masked change flags
 * equal 16 while the composer is skipping. Kind 0 and every other kind run the same code.
 */
package app.compose

import app.gallery.ui.UiComponents
import androidx.compose.runtime.Composer

class TextItemLambda(
    @JvmField val text: r0.s0_2<Any?>,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null or non-String value in text fails this cast instead of drawing.
                    UiComponents.sectionTitle(text.value as String, composer, 0)
                }
                return Unit
            }

            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    UiComponents.sectionTitle(text.value as String, composer, 0)
                }
                return Unit
            }
        }
    }
}
