/*
 * Short aliases for Kotlin's Continuation, CoroutineContext and CoroutineContext.Element types.
 */
package t9

// Minified names of kotlin.coroutines.

typealias c_2 = kotlin.coroutines.Continuation<Any?>
typealias f_2 = kotlin.coroutines.CoroutineContext.Element
typealias h_2 = kotlin.coroutines.CoroutineContext
