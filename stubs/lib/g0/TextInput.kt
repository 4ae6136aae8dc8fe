package g0

// Stands in for Compose UI's legacy text-input adapter internals (androidx.compose.ui.text.input 1.7.6):
// the session holder and its current request (c_2), InputMethodManagerImpl (p_2), the request that
// makes the input connection (u_2) and its command executor (b_2 over q_2).

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.platform.PlatformTextInputMethodRequest

class c_2 {
    @JvmField var c: Any? = null
}

class p_2(@JvmField val view: View)

interface q_2

class b_2(@JvmField val commands: q_2)

class u_2(@JvmField val view: View, @JvmField val executor: b_2, @JvmField val inputMethod: p_2) : PlatformTextInputMethodRequest {
    /**
     * Leaves outAttributes unfilled; the library fills it from the IME options and returns a
     * connection that records edits.
     */
    override fun createInputConnection(outAttributes: EditorInfo): InputConnection = BaseInputConnection(view, false)
}
