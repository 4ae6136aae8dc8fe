/*
 * Saves the value it is resumed with and sets label's sign bit, then calls
 * CoroutineUtils.awaitResult with this object, which carries result, label and both held
 * references.
 */
package app.coroutine

import androidx.lifecycle.v
import app.gallery.ui.CoroutineUtils
import kotlin.jvm.internal.w_2

/**
 * Continuation storage for coroutine suspension points.
 */
class SuspendContinuation(continuation: t9.c_2) : v9.c_2(continuation) {
    var result: Any? = null
    var label: Int = 0
    var lifecycleRef: v? = null
    var delegate: w_2? = null

    override fun g(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CoroutineUtils.awaitResult(null, this)
    }
}
