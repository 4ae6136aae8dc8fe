package app.ui2

/** Empty composable content: it only skips its group when nothing changed. */
object PlaceholderComposable : ea.f_2 {
    override fun a(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r0.o_2
        val changed = (changedArg as Number).toInt()
        // Whether or not this branch runs, the result is always o9.y_2.a.
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.O()
        }
        return o9.y_2.a
    }
}
