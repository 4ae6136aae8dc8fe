/*
 * Gives Lifecycle types short aliases and adapts Observer so that implementers supply a, which
 * receives each change.
 */
package androidx.lifecycle

// Minified names inside Jetpack Lifecycle (androidx.lifecycle 2.8.7).

typealias t_2 = LifecycleOwner
typealias v = Lifecycle

/** `Observer`, whose implementers name onChanged a. */
interface d0_2<T> : Observer<T> {
    fun a(value: T?)

    override fun onChanged(value: T) = a(value)
}
typealias b1_2 = ViewModelStoreOwner
