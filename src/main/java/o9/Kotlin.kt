/*
 * Exposes Unit, a Pair alias and a rethrow for failed Results to Java; a successful result returns
 * quietly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o9

// Minified names of the Kotlin standard library (kotlin.Unit, kotlin.Pair, kotlin.Result).

/** [Unit]. */
object y_2 {
    @JvmField val a: Unit = Unit
}

typealias i<A, B> = Pair<A, B>

object a_2 {
    /** `Result.throwOnFailure`: rethrows the failure a coroutine resumed with. */
    @JvmStatic fun e(result: Any?) = Result<Any?>(result).throwOnFailure()
}
