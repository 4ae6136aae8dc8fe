package app.ui2

import androidx.compose.runtime.Composer

/** Empty composable content: it only skips its group when nothing changed. */
object PlaceholderComposable : ea.f_2 {
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Whether or not this branch runs, the result is always o9.y_2.a.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        return o9.y_2.a
    }
}
