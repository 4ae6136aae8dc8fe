/*
 * A no-argument callback that sets a shared state to true each time it runs.
 */
package app.navigation

import androidx.compose.runtime.MutableState

/** A click that raises a flag: kind 3 is welcome's language button, which opens the language choice. */
class StateCallback(val state: MutableState<Any?>, val kind: Int) : ea.a_2 {
    override fun invoke(): Any {
        state.value = true
        return Unit
    }
}
