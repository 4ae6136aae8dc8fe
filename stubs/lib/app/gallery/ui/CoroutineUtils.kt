package app.gallery.ui

// Stands in for the suspend function (a lifecycle helper, unidentified) that SuspendContinuation is
// the continuation of: resumed, it returns the result it was resumed with.

import kotlin.coroutines.Continuation

object CoroutineUtils {
    fun awaitResult(argument: Any?, continuation: Continuation<Any?>): Any? {
        val result = (continuation as app.coroutine.SuspendContinuation).result
        o9.a_2.e(result)
        return result
    }
}
