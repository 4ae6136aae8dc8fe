package r

// Stands in for Compose animation-core's createDeferredAnimation (internal composable): the deferred
// size animation of a transition, with its converter.

import androidx.compose.animation.core.Transition

object o1_2 {
    fun a(transition: Transition<*>, converter: Any): Any = DeferredAnimation(transition, converter)

    class DeferredAnimation(val transition: Transition<*>, val converter: Any)
}
