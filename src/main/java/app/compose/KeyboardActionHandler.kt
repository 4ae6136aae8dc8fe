/*
 * Lets the keyboard's action key run the same submitFromKeyboard step with the input, focus and
 * result states; the action scope itself is ignored.
 */
package app.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

/** Klavye aksiyonunda [submitFromKeyboard] çağrılır. */
class KeyboardActionHandler(
    val inputState: MutableState<String>,
    val focus: b1.u_2,
    val resultState: MutableState<String?>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        submitFromKeyboard(inputState, focus, resultState)
    }
}
