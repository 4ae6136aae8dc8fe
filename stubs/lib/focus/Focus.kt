package focus

// Stands in for unidentified Compose UI focus internals: a focus state and its idle value.

import androidx.compose.runtime.MutableState

class FocusState(@JvmField val state: MutableState<Any>)

class FocusIdle private constructor() {
    companion object {
        @JvmField val instance = FocusIdle()
    }
}
