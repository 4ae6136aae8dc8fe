/*
 * Closes the keyboard and records whether the typed text holds anything usable.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.compose.UiController

/** Text-field actions of DispatchTask. */
object ScreenActions {
    /** The keyboard's "done": the keyboard closes and [submitted] tells whether there is text to use. */
    fun submit(text: MutableState<String>, keyboard: UiController, submitted: MutableState<Boolean>) {
        keyboard.hide()
        // Whitespace-only text counts as empty, so a text of "  " sets submitted to false.
        submitted.value = text.value.isNotBlank()
    }
}
