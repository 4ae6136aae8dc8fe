package app.ui

// Stands in for unidentified text-input internals (library, a DisposableEffect installing a session
// callback): the controller, the input state and options, and the disposal that clears the callback.

import androidx.compose.runtime.DisposableEffectResult

class InputController {
    @JvmField var callback: Any? = null
}

interface InputState

interface InputOptions

class DisposeAction(kind: Int, private val controller: InputController) : DisposableEffectResult {
    override fun dispose() {
        controller.callback = null
    }
}
