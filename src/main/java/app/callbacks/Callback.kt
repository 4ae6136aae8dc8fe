/*
 * Supplies a click handler that sets a shared state to true, which every Compose reader of that
 * state then sees.
 */
package app.callbacks

import androidx.compose.runtime.MutableState

/** A click that raises the flag in [state]; [kind] is its index among the merged click lambdas. */
class Callback(private val state: MutableState<Any?>, private val kind: Int) : ea.a_2 {
    override fun invoke(): Any {
        state.value = true
        return Unit
    }
}
