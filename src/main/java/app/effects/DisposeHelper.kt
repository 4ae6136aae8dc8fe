package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The DisposableEffect result that takes [observer] off [owner]'s lifecycle again. */
class DisposeHelper(kind: Int, private val owner: LifecycleOwner, private val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}
