package app.callbacks

import ea.Callback

/**
 * Shared no-op Callback that does nothing and returns null.
 */
object EmptyCallback : Callback {
    override fun invoke(): Any? = null
}
