package pager

// Stands in for the DisposableEffectResult of an unidentified animation effect (library internal):
// the library's disposal is not reproduced.

import androidx.compose.runtime.DisposableEffectResult

class DisposableResult : DisposableEffectResult {
    override fun dispose() {}
}
