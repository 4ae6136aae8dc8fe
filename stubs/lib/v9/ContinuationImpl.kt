@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v9

// Stands in for Kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal; internal, and Kotlin sees
// its invokeSuspend through Result): the continuation of a compiled suspend function, which names
// invokeSuspend g. Resumed, it runs g and passes a finished result on to its completion.

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class c_2(private val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion.context

    abstract fun g(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            g(result.value).also { if (it === COROUTINE_SUSPENDED) return }
        } catch (e: Throwable) {
            return completion.resumeWith(Result.failure(e))
        }
        // Hands the result straight to completion; Kotlin's version loops up nested continuations
        // instead of recursing.
        completion.resumeWith(Result.success(outcome))
    }
}
