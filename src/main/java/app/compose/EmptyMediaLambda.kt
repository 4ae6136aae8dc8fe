/*
 * Draws the empty-media placeholder through UiComponents.emptyState, picking one of two body texts
 * by isHost. When the masked change flags equal 16 and the composer is skipping, it jumps to the
 * group end instead of drawing.
 */
package app.compose

import app.gallery.ui.StringResources
import app.gallery.ui.UiComponents
import androidx.compose.runtime.Composer

class EmptyMediaLambda(
    @JvmField val isHost: Boolean
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Example: changed 16 masks to 16 and may skip, while changed 17 masks to 17 and always
        // redraws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiComponents.emptyState(
                j5.f_2.a(),
                StringResources.localize("Hen\u00fcz medya yok"),
                if (isHost) StringResources.localize("Misafirleriniz foto\u011fraf g\u00f6nderdik\u00e7e burada g\u00f6r\u00fcnecek.")
                else StringResources.localize("Bu etkinlik i\u00e7in hen\u00fcz g\u00f6nderdi\u011finiz medya yok."),
                composer,
                0
            )
        }
        return Unit
    }
}
