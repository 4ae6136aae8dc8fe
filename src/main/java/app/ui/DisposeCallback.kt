/*
 * Removes a lifecycle observer when a DisposableEffect leaves composition or restarts for new
 * keys; the alias reaches the same class under its short name.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A DisposableEffect's end: takes [observer] off [owner]'s lifecycle. [kind] is the merged-lambda kind. */
class DisposeCallback(val kind: Int, private val owner: LifecycleOwner, private val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}

/** The same under its minified name. */
typealias x0_2 = DisposeCallback
