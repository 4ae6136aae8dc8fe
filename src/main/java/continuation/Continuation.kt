package continuation

// Invented name of kotlin.coroutines.Continuation.

typealias Continuation = kotlin.coroutines.Continuation<Any?>
